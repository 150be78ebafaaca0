package tkb.lms.service;

/**
 * <p>
 * CreateServiceStatus<br/>
 * <ul>
 * <li>FAILED = -1; 執行失敗</li>
 * <li>UNEXECUTED = 0; 未執行</li>
 * <li>SUCCESS = 1; 執行成功</li>
 * <li>DUPLICATE = -2; 重複資料</li>
 * </ul>
 * </p>
 */
public interface CreateServiceStatus extends CRUDServiceStatus {
  /**
   * 資料新增為重複資料<br/>
   */
  public static final int DUPLICATE = -2;
}
