/*
 * Sends one mail on a background thread: after a half-second sleep it calls sendMail once, logs
 * any MessagingException, and the loop ends.
 */
package tkb.util.mail;

import javax.mail.MessagingException;

public class MailThread extends Thread {
	
	private MailHandler handler;
	private boolean runFlag = true;
	
	public MailThread(MailHandler nHandler) {
        this.handler = nHandler;
		// The thread starts here, so callers must not call start() again.
		this.start();
	}

	public void run() {
		while (runFlag) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException ex) {
				System.err.println("MailThread Interrupted.");
				ex.printStackTrace();
			}
			if (this.runFlag) {
				try {					
					handler.sendMail();
				} catch (MessagingException ex) {
					System.err.println("MessagingException occurred in " +
							"[MailThread - run()].");
					ex.printStackTrace(System.err);
				}
				runFlag = false;
			}
		}
	}
}
