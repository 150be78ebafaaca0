package tkb.util.mail;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

/**
 * Attachments and content parts are appended to one multipart in call order and sent together by
 * sendMail.
 */
public class EasyMail implements MailHandler {

	// mail client connection.
	private Session mailConn;

	// mail message
	private MimeMessage msg;
	
	// mail body part
	private Multipart mp;

	// your local charset, "Big5" or "UTF-8", ect.
	private String charset;

	/**
	 * create an empty mail message with nMailHost.
	 * @param nMailHost
	 */
	public EasyMail(String nMailHost) {
		// The platform encoding is the default charset for names and subject; the two-argument
		// constructor replaces it.
		charset = System.getProperty("file.encoding");
		if (nMailHost != null && nMailHost.trim().length() != 0) {
			Properties props = new Properties();
			// The host goes into a fresh Properties object, so no other system mail settings reach
			// this session.
			props.put("mail.host", nMailHost);
			this.mailConn = Session.getInstance(props);
			this.msg = new MimeMessage(this.mailConn);
			this.mp = new MimeMultipart();
		} else {
			 throw new IllegalArgumentException("Argument nMailHost cann't be null or empty.");
		}
	}

	/**
	 * create a configured <code>EasyMail</code> object which can be send.
	 * @param nMailHost
	 * @param nCharset
	 */
	public EasyMail(String nMailHost, String nCharset) {
		this(nMailHost);
		if (nCharset != null && nCharset.trim().length() != 0) {
			this.charset = nCharset;
		} else {
			throw new IllegalArgumentException("Argument nCharset cann't be null or empty.");
		}
	}

	/**
	 * add attachment to the email.
	 * @param fileName
	 * @throws UnsupportedEncodingException 
	 * @throws MessagingException 
	 */
	public void addAttachment(String fileName) 
	   throws UnsupportedEncodingException, MessagingException
	{
		BodyPart bp = new MimeBodyPart();
		DataSource source = new FileDataSource(fileName);
		bp.setDataHandler(new DataHandler(source));
		// The file name is MIME-encoded so non-ASCII names can be carried in the part header.
		bp.setFileName(MimeUtility.encodeText(source.getName()));
		mp.addBodyPart(bp);
	   }


	/**
	 * add attachment to the email.
	 * @param file
	 * @throws UnsupportedEncodingException 
	 * @throws MessagingException 
	 */
	public void addAttachment(File file) 
	   throws UnsupportedEncodingException, MessagingException
	{
		BodyPart bp = new MimeBodyPart();
		DataSource source = new FileDataSource(file);
		bp.setDataHandler(new DataHandler(source));
		// Takes the name from the File itself rather than from the data source.
		bp.setFileName(MimeUtility.encodeText(file.getName()));
		mp.addBodyPart(bp);	
	}
	
	public static void main(String[] args) {
		String mailHost = "mail.example";
		EasyMail easyMail = new EasyMail(mailHost, "utf-8");

		try {
			easyMail.setFrom("user@mail.example", "\u6545\u5bae\u5e73\u53f0");
			easyMail.setSubject("\u6e2c\u8a66");
			easyMail.setRecipient(Message.RecipientType.TO, "user@mail.example",
					"user");

			StringBuffer sb = new StringBuffer();
			sb.append("<html>");
			sb.append("<head>");
			sb.append("</head>");
			sb.append("<body>");
			sb.append("<h2>\u9084\u6c92\u78ba\u5b9a\u56de\u8986\u5167\u5bb9!!</h2>");
			sb.append("<h2>User</h2>");
			sb.append("</body>");
			sb.append("</html>");
			easyMail.setMailContent(sb, "text/html; charset=Big5");
			
			easyMail.sendMail();
			
		} catch (UnsupportedEncodingException usee) {
			usee.printStackTrace(System.err);
		} catch (MessagingException me) {
			me.printStackTrace(System.err);
		}
	}

	/**
	 * send the email
	 * @throws MessagingException
	 */
	public void sendMail() throws MessagingException {
		// The multipart is set here, so attachments and content added after an earlier send go out
		// on the next send.
		msg.setContent(mp);		
		Transport.send(msg);
	}

	/**
	 * set the sender's email address.
	 * @param nMail
	 * @param nName
	 * @throws UnsupportedEncodingException
	 * @throws MessagingException
	 */
	public void setFrom(String nMail, String nName)
			throws UnsupportedEncodingException, MessagingException {
		this.msg.setFrom(new InternetAddress(nMail, nName, charset));
	}

	/**
	 * set the mail content and the content style.
	 * @param sb
	 * @param mimeType
	 * @throws UnsupportedEncodingException
	 * @throws MessagingException
	 */
	public void setMailContent(StringBuffer sb, String mimeType)
			throws UnsupportedEncodingException, MessagingException {
		// Each call adds another part, so calling it twice gives two body parts.
		BodyPart bp = new MimeBodyPart();
		bp.setContent(sb.toString(), mimeType);
		mp.addBodyPart(bp);
	}

	/**
	 * set	recipient's email address.
	 * @param type
	 * @param nMail
	 * @param nName
	 * @throws UnsupportedEncodingException
	 * @throws MessagingException
	 */
	public void setRecipient(Message.RecipientType type, String nMail, String nName)
			throws UnsupportedEncodingException, MessagingException {
		Address recipient = new InternetAddress(nMail, nName, charset);
		// Replaces any recipients already set for this type rather than adding to them.
		this.msg.setRecipient(type, recipient);
	}

	/**
	 * set multiple recipients' email addresses (map of address to name).
	 * @param type
	 * @param map
	 * @throws UnsupportedEncodingException
	 * @throws MessagingException
	 */
	public void setRecipient(Message.RecipientType type, Map map)
			throws UnsupportedEncodingException, MessagingException {
		Set keys = map.keySet();
		// An empty map leaves the recipients for this type unchanged.
		if (keys.size() > 0) {
			Address[] recipient = new Address[keys.size()];
			int i = 0;
			for (Iterator e = keys.iterator(); e.hasNext();) {
				String mail = (String) e.next();
				String name = (String) map.get(mail);
				recipient[i] = new InternetAddress(mail, name, charset);
				i++;
			}
			// Replaces the recipients of this type with the whole array in one step.
			this.msg.setRecipients(type, recipient);
		}
	}

	/**
	 * set the title of mail.
	 * @param mailSubject
	 * @throws MessagingException
	 */
	public void setSubject(String mailSubject) throws MessagingException {
		this.msg.setSubject(mailSubject, this.charset);
	}
}
