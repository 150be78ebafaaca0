package tkb.lms.service;

import tkb.lms.model.BaseModel;

/**
 * <p>
 * 預設的 Create 服務, 各處理步驟皆不做任何事
 * </p>
 */
public class DefaultCreateService extends CRUDService {

  /**
   * @param bm 服務處理之資料
   */
  public DefaultCreateService(BaseModel bm) {
    // bm must not be null, or super throws IllegalArgumentException. Every step is empty, so
    // status stays UNEXECUTED after execute().
    super(bm);
    
  }

  /**
   * 預設 Create 服務的 Exception處理
   */
  protected void catchException(Exception e) {
  }

  /**
   * 預設 Create 服務的 執行邏輯
   */
  protected void executeLogic() {
    
  }

  /**
   * 預設 Create 服務的 事後處理
   */
  protected void postProcess() {
    
  }

  /**
   * 預設 Create 服務的 事前處理
   */
  protected void preProcess() {
    
  }

}
