package tkb.lms.model;

/**
 * <p>
 * BaseModel<br>
 * model構成群的基礎介面
 * </p>
 */
public interface BaseModel {

}
