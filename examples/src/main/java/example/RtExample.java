/*
 * Runs a realtime session against the HSDA server with the JMS side hosted in the same process. It
 * starts a broker, binds the configured connection factory and topic, and listens on that topic.
 * It then subscribes two measurement values, writes new values, prints the session's latest
 * updates and a synchronous read, and unsubscribes. Only the first subscription sets the
 * asynchronous-update flag. item, write and print build and show the DTOs.
 */
package example;

import java.util.Hashtable;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.MapMessage;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.Topic;
import javax.naming.Context;
import javax.naming.InitialContext;

import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rt.RTAccess;
import com.ibm.iif.ims.adapt.rt.UserCredentials;
import com.ibm.iif.ims.adapt.rt.dto.ClientHandleDto;
import com.ibm.iif.ims.adapt.rt.dto.ClientHandleDtoList;
import com.ibm.iif.ims.adapt.rt.dto.CurrentValueRequestDto;
import com.ibm.iif.ims.adapt.rt.dto.CurrentValueRequestDtoList;
import com.ibm.iif.ims.adapt.rt.dto.ErrorHandleDtoList;
import com.ibm.iif.ims.adapt.rt.dto.WriteValueRequestDto;
import com.ibm.iif.ims.adapt.rt.dto.WriteValueRequestDtoList;

import standin.JmsBroker;

/**
 * RT over the in-process HSDA server: subscribes two measurement values (one pushed over JMS), writes new
 * values, prints the latest updates and a synchronous read, and unsubscribes.
 * Argument: the RSM configuration file (default: the sample one).
 */
public class RtExample {

	public static void main(String[] args) throws Exception {
		// 1. The host's part: configuration, JMS broker with the factory and topic that HsdaApiConfig names.
		RsmConfig.initialise(args.length > 0 ? args[0] : "src/main/resources/RsmConfig.xml");
		JmsBroker.start();
		// The factory and topic are bound under the JNDI names from the configuration, the same
		// names looked up below, so the adapter and this listener meet on one topic.
		JmsBroker.bindConnectionFactory(RsmConfig.getHSDATopicConnectionFactoryJndiName());
		JmsBroker.bindTopic(RsmConfig.getHSDATopicJndiName(), RsmConfig.getHSDATopic());

		Hashtable<String, String> env = new Hashtable<String, String>();
		// The lookups below use the WebSphere initial context factory to find the names bound
		// above.
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
		Context jndi = new InitialContext(env);
		Connection connection = ((ConnectionFactory) jndi.lookup(RsmConfig.getHSDATopicConnectionFactoryJndiName())).createConnection();
		Session jms = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		MessageConsumer consumer = jms.createConsumer((Topic) jndi.lookup(RsmConfig.getHSDATopicJndiName()));
		// The listener prints the channel property and the measurement fields of each map message;
		// any failure, such as a message that is not a MapMessage, is printed and the listener
		// keeps running.
		consumer.setMessageListener(m -> {
			try {
				MapMessage msg = (MapMessage) m;
				System.out.println("JMS  channel=" + msg.getStringProperty("channel") + " measurementUri="
						+ msg.getString("measurementUri") + " value=" + msg.getString("value") + " "
						+ msg.getString("UOM") + " quality=" + msg.getObject("quality"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		// JMS holds back delivery until the connection is started, so the listener receives
		// nothing before this line.
		connection.start();

		// 2. A session and two subscriptions; the first one is pushed over JMS.
		RTAccess rt = new RTAccess();
		UserCredentials user = new UserCredentials();
		user.setGrps(new String[] { "operators" });
		user.setClientUserName("example");
		// The returned session id is passed to every later RT call.
		long session = rt.createSession(user, 600000L, "RtExample", "example");
		System.out.println("session " + session);

		CurrentValueRequestDtoList request = new CurrentValueRequestDtoList();
		request.addCurrentValueRequestDto(item("cim:MV_N110_V", "cim:AnalogValue.value", true));
		request.addCurrentValueRequestDto(item("cim:MV_N2_POS", "cim:DiscreteValue.value", false));
		CurrentValueRequestDtoList refused = new CurrentValueRequestDtoList();
		// refused starts empty and is passed into the call; its size is printed next to the call's
		// result.
		System.out.println("subscribed " + rt.addToSubscription(session, request, refused) + ", refused " + refused.size());

		// 3. Write new values, then print what the session holds and what the server reads.
		WriteValueRequestDtoList writes = new WriteValueRequestDtoList();
		writes.addWriteValueRequestDto(write("cim:MV_N110_V", "cim:AnalogValue.value", 7, "112.5"));
		writes.addWriteValueRequestDto(write("cim:MV_N2_POS", "cim:DiscreteValue.value", 5, "1"));
		// The writes are first added to the session, then the same list is written synchronously,
		// and the results come back per item.
		rt.addToSynchronousWrite(session, writes);
		ErrorHandleDtoList results = rt.synchronousWriteData(session, writes);
		for (int i = 0; i < results.size(); i++) {
			System.out.println("write " + results.getErrorHandleDto(i).getInstanceURI() + " success="
					+ results.getErrorHandleDto(i).isSuccess());
		}
		// Waits two group update periods plus 500 ms so the written values can reach the session;
		// with a rate of 1000 that is 2500 ms.
		Thread.sleep(2 * RsmConfig.getHSDAGroupUpdateRate() + 500);

		print("latest", rt.getLatestUpdates(session));
		print("read", rt.synchronousReadData(session));

		// 4. Unsubscribe (this also ends the session).
		System.out.println("unsubscribed " + rt.unSubscribe(session));
		connection.close();
		JmsBroker.stop();
		// The session reaper is not a daemon thread.
		System.exit(0);
	}

	private static CurrentValueRequestDto item(String instance, String property, boolean async) {
		CurrentValueRequestDto dto = new CurrentValueRequestDto();
		dto.setInstance(instance);
		dto.setProperty(property);
		dto.setAysncUpdate(async);
		return dto;
	}

	private static WriteValueRequestDto write(String instance, String property, int type, String value) {
		WriteValueRequestDto dto = new WriteValueRequestDto();
		dto.setInstanceURI(instance);
		dto.setProperty(property);
		dto.setType(type);
		dto.setValue(value);
		return dto;
	}

	private static void print(String what, ClientHandleDtoList list) {
		for (int i = 0; i < list.size(); i++) {
			ClientHandleDto dto = list.getClientHandleDto(i);
			// Only the first value of each handle is shown; if that value is null, both value and
			// quality print as null.
			System.out.println(what + " " + dto.getInstanceName() + " = "
					+ (dto.getValues()[0] == null ? null : dto.getValues()[0].getValue()) + " "
					+ dto.getUnitOfMeasurement() + " quality="
					+ (dto.getValues()[0] == null ? null : dto.getValues()[0].getOpcQuality()));
		}
	}
}
