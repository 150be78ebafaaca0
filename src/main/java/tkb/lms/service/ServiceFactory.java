package tkb.lms.service;

/**
 * <p>
 * CRUDService 工廠介面
 * </p>
 */
public interface ServiceFactory {
	/**
	 * Each call supplies a CRUDService. This interface does not fix whether it is new or shared.
	 */
	public CRUDService create();
}
