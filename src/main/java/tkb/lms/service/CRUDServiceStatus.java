package tkb.lms.service;

/**
 * <p>
 * CRUDServiceStatus<br/>
 * <ul>
 * <li>FAILED = -1; 執行失敗</li>
 * <li>UNEXECUTED = 0; 未執行</li>
 * <li>SUCCESS = 1; 執行成功</li>
 * </ul>
 * </p>
 */
public interface CRUDServiceStatus {
  
  /**
   * 執行失敗<br/>
   */
  int FAILED = -1;

  /**
   * 未執行<br/>
   */
  int UNEXECUTED = 0;
 
  /**
   * 執行成功<br/>
   */
  int SUCCESS = 1;
}
