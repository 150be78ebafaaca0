/*
 * Drives CRUDService's execute() through a subclass that records each hook it reaches. The tests
 * pin the normal order pre, logic, post. An exception from executeLogic is already in getErrors
 * when catchException runs; postProcess still runs and the status ends as FAILED. An error added
 * in preProcess stops execute before the logic step and leaves the status UNEXECUTED. A failed
 * service, together with its errors, must survive Java serialization.
 */
package tkb.lms.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import tkb.lms.model.BaseModel;

public class CRUDServiceTest {

	/**
	 * Also Serializable, because the serialization test writes out a service built on one.
	 */
	static class Model implements BaseModel, Serializable {
	}

	/** A caller's service: records the steps that execute() runs. */
	static class CallerService extends CRUDService {
		List steps = new ArrayList();
		/**
		 * When set, executeLogic throws this instead of succeeding.
		 */
		RuntimeException failure;
		/**
		 * When true, preProcess records an error, which makes execute stop after that step.
		 */
		boolean veto;

		CallerService() {
			super(new Model());
		}

		protected void preProcess() {
			steps.add("pre");
			// The error is added, not thrown, and that alone is enough for execute to skip
			// executeLogic and postProcess.
			if (veto) addException(new IllegalStateException("veto"));
		}

		protected void executeLogic() {
			steps.add("logic");
			if (failure != null) throw failure;
			// status is a field of CRUDService that subclasses set directly.
			status = CRUDServiceStatus.SUCCESS;
			addMessage("done");
		}

		protected void catchException(Exception e) {
			// Records whether the thrown exception is already in getErrors when this hook runs.
			// The test expects "catch true".
			steps.add("catch " + getErrors().contains(e));
		}

		protected void postProcess() {
			steps.add("post");
		}
	}

	@Test
	public void executeRunsLogicToSuccess() {
		CallerService service = new CallerService();
		service.execute();
		assertEquals(CRUDServiceStatus.SUCCESS, service.getStatus());
		assertEquals(Arrays.asList("done"), service.getMessages());
		assertEquals(Arrays.asList("pre", "logic", "post"), service.steps);
		assertFalse(service.isErrors());
	}

	@Test
	public void executeRecordsThrownException() {
		CallerService service = new CallerService();
		service.failure = new RuntimeException("boom");
		service.execute();
		assertEquals(Arrays.asList(service.failure), service.getErrors());
		assertEquals(Arrays.asList("pre", "logic", "catch true", "post"), service.steps);
		assertEquals(CRUDServiceStatus.FAILED, service.getStatus());
	}

	@Test
	public void preProcessExceptionStopsExecute() {
		CallerService service = new CallerService();
		service.veto = true;
		service.execute();
		assertEquals(Arrays.asList("pre"), service.steps);
		assertTrue(service.isErrors());
		assertEquals(CRUDServiceStatus.UNEXECUTED, service.getStatus());
	}

	@Test
	public void failedServiceSurvivesSerialization() throws Exception {
		CallerService service = new CallerService();
		service.failure = new RuntimeException("boom");
		service.execute();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Every field of CallerService is written too: steps holds Strings and failure holds a
		// RuntimeException.
		new ObjectOutputStream(bytes).writeObject(service);
		CRUDService copy = (CRUDService) new ObjectInputStream(
				new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals("boom", ((Exception) copy.getErrors().get(0)).getMessage());
		assertEquals(CRUDServiceStatus.FAILED, copy.getStatus());
	}

	@Test
	public void defaultCreateServiceStaysUnexecuted() {
		// A null model is rejected.
		assertThrows(IllegalArgumentException.class, () -> new DefaultCreateService(null));
		CRUDService service = new DefaultCreateService(new Model());
		service.execute();
		// execute() on the default create service changes neither the status nor the error list.
		assertEquals(CreateServiceStatus.UNEXECUTED, service.getStatus());
		assertFalse(service.isErrors());
	}
}
