/*
 * Sends one text message on whatever thread runs it: opens a message connection to the address,
 * builds a text message with that address and body, sends it, then calls onSent. Any exception
 * calls onFailed instead.
 */
import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

final class SmsSender implements Runnable {

	private final String address;
	private final String text;
	private final Callback onSent;
	private final Callback onFailed;

	SmsSender(String address, String text, Callback onSent, Callback onFailed) {
		this.address = address;
		this.text = text;
		this.onSent = onSent;
		this.onFailed = onFailed;
	}

	public final void run() {
		try {
			MessageConnection connection = null;
			TextMessage message = (TextMessage) (connection = (MessageConnection) Connector.open(address)).newMessage(MessageConnection.TEXT_MESSAGE);
			message.setAddress(address);
			message.setPayloadText(text);
			connection.send(message);
			onSent.apply();
		} catch (Exception e) {
			onFailed.apply();
		}
	}
}
