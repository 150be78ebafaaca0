package tkb.util.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.mail.Address;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

public class EasyMailTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private GreenMail greenMail;

	@Before
	public void startSmtp() {
		// A fresh server for each test keeps messages received in one test from showing up in the
		// next.
		greenMail = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		greenMail.start();
	}

	@After
	public void stopSmtp() {
		greenMail.stop();
	}

	@Test
	public void sendMailDeliversRecipientsContentAndAttachments() throws Exception {
		File first = tmp.newFile("first.txt");
		Files.write(first.toPath(), "alpha".getBytes(StandardCharsets.UTF_8));
		File second = tmp.newFile("second.txt");
		Files.write(second.toPath(), "beta".getBytes(StandardCharsets.UTF_8));

		// The second argument is the charset used for the Chinese subject and display names.
		EasyMail mail = new EasyMail("127.0.0.1", "UTF-8");
		mail.setFrom("sender@mail.example", "故宮平台");
		mail.setRecipient(Message.RecipientType.TO, "to@mail.example", "To");
		// LinkedHashMap keeps insertion order, which the checks on ccs[0] and ccs[1] rely on.
		Map cc = new LinkedHashMap();
		cc.put("cc1@mail.example", "一");
		cc.put("cc2@mail.example", "二");
		mail.setRecipient(Message.RecipientType.CC, cc);
		mail.setSubject("測試");
		mail.setMailContent(new StringBuffer("<h2>內容</h2>"), "text/html; charset=UTF-8");
		mail.addAttachment(first.getPath());
		// addAttachment takes either a path string or a File.
		mail.addAttachment(second);
		mail.sendMail();

		// Waits up to 5000 ms for three deliveries, one for each recipient (to, cc1, cc2), because
		// GreenMail stores a copy per recipient.
		assertTrue(greenMail.waitForIncomingEmail(5000, 3));
		MimeMessage msg = greenMail.getReceivedMessages()[0];
		assertEquals("測試", msg.getSubject());
		assertAddress(msg.getFrom()[0], "sender@mail.example", "故宮平台");
		assertAddress(msg.getRecipients(Message.RecipientType.TO)[0], "to@mail.example", "To");
		Address[] ccs = msg.getRecipients(Message.RecipientType.CC);
		assertEquals(2, ccs.length);
		assertAddress(ccs[0], "cc1@mail.example", "一");
		assertAddress(ccs[1], "cc2@mail.example", "二");

		Multipart mp = (Multipart) msg.getContent();
		// The body part comes first, then the attachments in the order they were added.
		assertEquals(3, mp.getCount());
		assertEquals("<h2>內容</h2>", mp.getBodyPart(0).getContent());
		assertAttachment(mp.getBodyPart(1), "first.txt", "alpha");
		assertAttachment(mp.getBodyPart(2), "second.txt", "beta");
	}

	private static void assertAddress(Address address, String mail, String name) {
		assertEquals(mail, ((InternetAddress) address).getAddress());
		assertEquals(name, ((InternetAddress) address).getPersonal());
	}

	private static void assertAttachment(BodyPart part, String name, String content) throws Exception {
		assertEquals(name, part.getFileName());
		// Decoded as UTF-8 because the files were written in that charset.
		assertEquals(content, new String(part.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	@Test
	public void mailThreadSendsOnItsOwnThread() throws Exception {
		EasyMail mail = new EasyMail("127.0.0.1", "UTF-8");
		mail.setFrom("sender@mail.example", "Sender");
		mail.setRecipient(Message.RecipientType.TO, "to@mail.example", "To");
		mail.setSubject("thread");
		mail.setMailContent(new StringBuffer("body"), "text/plain");
		// join() returns at once on a thread that was never started, so this check needs
		// MailThread to start itself. Joining makes sure sending has finished before the received
		// message is read.
		new MailThread(mail).join();
		assertEquals("thread", greenMail.getReceivedMessages()[0].getSubject());
	}

	@Test
	public void constructorsRefuseBlankHostAndCharset() {
		// The one-argument constructor also rejects a null host.
		assertThrows(IllegalArgumentException.class, () -> new EasyMail(null));
		assertThrows(IllegalArgumentException.class, () -> new EasyMail(" ", "UTF-8"));
		assertThrows(IllegalArgumentException.class, () -> new EasyMail("127.0.0.1", " "));
	}
}
