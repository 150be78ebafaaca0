/*
 * Single-method contract that MailThread uses to send mail in the background.
 */
package tkb.util.mail;

import javax.mail.MessagingException;

public interface MailHandler {

	public abstract void sendMail() throws MessagingException;

}
