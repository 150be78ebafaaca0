package tkb.lms.service;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tkb.lms.model.BaseModel;

/**
 * <p>
 * CRUD 服務的基礎類別
 * </p>
 */
public abstract class CRUDService implements Serializable {

  /**
   * errors and messages have no initializer. Every constructor must create them, or isErrors()
   * throws NullPointerException.
   */
  private List errors;

  private List messages;
  
  protected BaseModel baseModel;
  /**
   * status<br/>
   * <ul>
   * <li>UNEXECUTED = 0; 未執行</li>
   * <li>SUCCESS = 1; 執行成功</li>
   * <li>FAILED = -1; 執行失敗</li>
   * </ul>
   */
  protected int status = CRUDServiceStatus.UNEXECUTED;

  /**
   * 建構子, 初始化 errors, messages
   */
  public CRUDService() {
        errors = new ArrayList();
        messages = new ArrayList();
  }

  /**
   * 建構子, 初始化 baseModel, errors, messages
   * @param bm, {@link tkb.lms.model.BaseModel BaseModel}<br/> DAO 處理之資料 VO
   */
  public CRUDService(BaseModel bm) {
        // A null model is rejected here, so subclasses using this constructor can rely on
        // baseModel being set.
        if (bm == null) {
          throw new IllegalArgumentException("Argument [bm] can not be null!!");
        }
        baseModel = bm;
        errors = new ArrayList();
        messages = new ArrayList();
  }

  /**
   * 將 Exception 加入 Exception List 中.
   *
   * @param e        Exception 物件
   */
  public void addException(Exception e) {
      errors.add(e);
  }

  /**
   * Add application message
   *
   * @param msg Application message
   */
  public void addMessage(String msg) {
      messages.add(msg);
  }

  /**
   * execute exception catch method.
   *
   * @param e {@link Exception Exception}
   */
  protected abstract void catchException(Exception e);

  /**
   * execute method.<br/>
   * execute preProcess(), executeLogic() with try catch to status setter and postProcess()
   */
  public void execute() {
      // preProcess() can veto the run by adding an exception. execute() then returns without
      // calling executeLogic() or postProcess(), and status is left unchanged.
      preProcess();
      
      // Errors from an earlier execute() also count, so running the same service again after a
      // failure does nothing.
      if (isErrors()) return;
      
      try {
    	  executeLogic();
      } catch (Exception e) {
    	  // The exception is recorded before catchException() runs, so the subclass already sees
    	  // it in getErrors().
    	  addException(e);
          catchException(e);
          // FAILED is set after catchException(), so the subclass cannot change it there. SUCCESS
          // is never set here, so executeLogic() must set it.
          status = CRUDServiceStatus.FAILED;
      } finally {
    	  // postProcess() runs after both success and failure. An exception thrown from it
    	  // propagates out of execute().
    	  postProcess();
      }
  }

  /**
   * execute method logic.
   */
  protected abstract void executeLogic();

  /**
   * 取得例外錯誤清單
   *
   * @return List 例外
   */
  public List getErrors() {
      return errors;
  }

  /**
   * 例外訊息提示清單
   *
   * @return List 例外訊息
   */
  public List getMessages() {
      return messages;
  }

  /**
   * 取得服務執行狀態
   *
   * @return int
   */
  public int getStatus() {
      return status;
  }

  /**
   * 判斷執行服務時是否產生例外
   *
   * @return true 執行服務產生例外,false 未產生例外錯誤。
   */
  public boolean isErrors() {
      return errors.size() > 0;
  }

  /**
   * 執行 postProcess method.
   */
  protected abstract void postProcess();
  /**
   * 執行 preProcess method.
   */
  protected abstract void preProcess();

  /**
   * Implement Serializable
   *
   * @param ois , ObjectInputStream
   * @throws ClassNotFoundException
   * @throws IOException
   */
  private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
    // Default serialization includes baseModel and the contents of both lists. BaseModel does not
    // extend Serializable, so the model class must implement it for writing to succeed.
    ois.defaultReadObject();
  }

  /**
   * Implement Serializable
   *
   * @param oos , ObjectOutputStream
   * @throws IOException
   */
  private void writeObject(ObjectOutputStream oos) throws IOException {
    oos.defaultWriteObject();
  }
}
