/*
 * Exercises RsmAccess in one run. It prints the class metadata of cim:Breaker, pages through
 * breakers filtered on normalOpen, follows one association and runs a two-step join. It then
 * creates, updates and deletes a breaker while a registered observer prints the model-change
 * events. Small helpers build join steps, single-property value lists and a one-instance property
 * read. The steps must run in order, because the update, the reads and the delete all work on the
 * URI of the instance created there.
 */
package example;

import java.util.logging.Level;
import java.util.logging.Logger;

import com.ibm.DAFIdentifiers.ResourceIDSequence;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rsm.RsmAccess;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.AssociationSpecificationDto;
import com.ibm.iif.ims.adapt.rsm.dto.AssociationsDto;
import com.ibm.iif.ims.adapt.rsm.dto.ClassInformationDto;
import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;
import com.ibm.iif.ims.adapt.rsm.dto.InformationTripletDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDtoList;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValueRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesForClassReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;
import com.ibm.iif.ims.adapt.rsm.events.EventDto;
import com.ibm.iif.ims.adapt.rsm.events.IRsmObserver;
import com.ibm.iif.ims.adapt.rsm.events.ResourceChangeEventDto;

/**
 * RSM over the in-process GDA server: class metadata, filtered paging, an association, a join, and an
 * instance created, updated and deleted while an observer prints the model-change events.
 * Argument: the configuration file (default: the sample configuration).
 */
public class RsmExample {

	public static void main(String[] args) throws Exception {
		// Raising the root logger to SEVERE hides lower-level log output, so mainly the example's
		// own prints show.
		Logger.getLogger("").setLevel(Level.SEVERE);
		RsmConfig.initialise(args.length > 0 ? args[0] : "src/main/resources/RsmConfig.xml");
		RsmAccess rsm = new RsmAccess();

		System.out.println("== Class metadata of cim:Breaker");
		ClassInformationDto breaker = rsm.getSpecificClassProperties("cim:Breaker");
		System.out.println(breaker.getClassDto().getUri() + " (" + breaker.getClassDto().getLabel() + ") id "
				+ breaker.getClassDto().getResourceID() + ", subclass of " + breaker.getSubclassOfDto().getUri());
		for (InformationTripletDto property : breaker.getProperties()) {
			System.out.println("  attribute   " + property.getUri() + " (" + property.getLabel() + ")");
		}
		for (AssociationsDto association : breaker.getAssociations()) {
			System.out.println("  association " + association.getAssociation().getUri() + " -> "
					+ association.getAssociatedClass());
		}

		System.out.println("== Breakers that are normally closed, one a page");
		// The filter tests cim:Breaker.normalOpen against "false"; the filter type, operator and
		// data type are passed as numeric codes.
		FilterNodeDto closed = new FilterNodeDto();
		closed.setFilterType(1);
		closed.setOperator(3);
		closed.setClassName("cim:Breaker");
		closed.setPropertyName("cim:Breaker.normalOpen");
		closed.setDataType(3);
		closed.setPropertyValue("false");
		InstanceValuesForClassReqDto request = new InstanceValuesForClassReqDto();
		request.setClassName("cim:Breaker");
		request.setPropertyNames(new String[] { "cim:IdentifiedObject.name", "cim:Breaker.normalOpen" });
		request.setFilterNodeDto(closed);
		// The second argument gives one row a page, as the heading says; the first response also
		// carries the handle that later pages are fetched by.
		InstanceValueRespDto page = rsm.getInstanceValueForClass(request, 1);
		long handle = ((InstanceValuesHandleDto) page).getResponseHandle();
		int number = 1;
		// Each page is printed before isMoreToCome is checked, so the last page is shown too; with
		// three matching breakers the loop prints pages 1, 2 and 3 and stops after the third.
		while (true) {
			for (PropertyValueDto row : page.getPropertyValueDto()) {
				System.out.println("  page " + number + ": " + row.getUri() + " name="
						+ row.getPropertyValue("cim:IdentifiedObject.name") + " normalOpen="
						+ row.getPropertyValue("cim:Breaker.normalOpen"));
			}
			if (!page.isMoreToCome()) {
				break;
			}
			// Later pages come from the same handle, again one row at a time.
			page = (InstanceValueRespDto) rsm.getNext(handle, 1);
			number++;
		}

		System.out.println("== Association: the measurement of cim:MV_N1_I and its unit");
		AssociatedInstanceValuesReqDto associated = new AssociatedInstanceValuesReqDto();
		associated.setFromURI("cim:MV_N1_I");
		associated.setAssociationName("cim:MeasurementValue.Measurement");
		associated.setPropertyNames(new String[] { "cim:IdentifiedObject.name", "cim:Measurement.unitSymbol" });
		// The rows are the instances reached from cim:MV_N1_I over
		// cim:MeasurementValue.Measurement, each carrying the two requested properties.
		for (PropertyValueDto row : rsm.getAssociatedInstanceValues(associated).getPropertyValueDto()) {
			System.out.println("  " + row.getUri() + " name=" + row.getPropertyValue("cim:IdentifiedObject.name")
					+ " unit=" + row.getPropertyValue("cim:Measurement.unitSymbol"));
		}

		System.out.println("== Join: breaker -> voltage level -> substation");
		JoinDto toLevel = join("cim:Breaker", "cim:Breaker.VoltageLevel", "cim:VoltageLevel");
		JoinDto toSubstation = join("cim:VoltageLevel", "cim:VoltageLevel.Substation", "cim:Substation");
		// The two join steps chain breaker to voltage level and voltage level to substation; for
		// each result row the loop prints every property set with its URI and name.
		for (InstanceValueRespDto row : rsm.getJoinValues(new JoinDto[] { toLevel, toSubstation }, null)
				.getInstanceValueRespDto()) {
			StringBuilder line = new StringBuilder(" ");
			for (PropertyValueDto column : row.getPropertyValueDto()) {
				line.append(' ').append(column.getUri()).append(" (")
						.append(column.getPropertyValue("cim:IdentifiedObject.name")).append(')');
			}
			System.out.println(line);
		}

		System.out.println("== Create, update and delete a breaker");
		// The events manager is initialised before the observer is registered; the observer prints
		// every event of each change together with the model versions before and after it.
		rsm.initializeRsmEventsManager();
		rsm.registerForModelChangeEvent(new IRsmObserver() {
			public void fireModelChangeEvent(ResourceChangeEventDto dto) {
				for (EventDto event : dto.getEventDtos()) {
					System.out.println("  event " + event.getEventType() + " " + event.getUri() + " (model version "
							+ dto.getOriginal_version() + " -> " + dto.getCurrent_version() + ")");
				}
			}
		});
		// This asks for one new resource id of class cim:Breaker; its URI is used by the later
		// update, reads and delete.
		ResourceIDSequence ids = rsm.createResourceId("cim:Breaker", 1);
		String uri = rsm.getURI(ids.get(0));
		AssociationSpecificationDto link = new AssociationSpecificationDto();
		link.setAssociationURI("cim:Breaker.VoltageLevel");
		link.setAssociatedInstanceURI("cim:VL_South_110");
		// A single apply_Updates call on the new id sets normalOpen to true and links the breaker
		// to voltage level cim:VL_South_110.
		rsm.apply_Updates(ids.get(0), values("true"), new AssociationSpecificationDto[] { link }, null, null);
		System.out.println("  created " + uri + " normalOpen=" + normalOpen(rsm, uri));
		// The second argument carries normalOpen false and the fourth carries true; the read that
		// follows prints the value the instance then holds.
		rsm.updateInstance(uri, values("false"), null, values("true"), null);
		System.out.println("  updated " + uri + " normalOpen=" + normalOpen(rsm, uri));
		rsm.deleteInstance(uri);
		System.out.println("  deleted " + uri);
		Thread.sleep(500); // the events come over the event channel a little after the calls
		System.out.println("== " + rsm.getConnectionPoolStatus());
		rsm.destroyGDAObject();
		System.exit(0);
	}

	/**
	 * Builds one join step from the left class over an association to the right class, asking for
	 * cim:IdentifiedObject.name on both sides.
	 */
	static JoinDto join(String left, String association, String right) {
		JoinDto join = new JoinDto();
		join.setJoinType(0);
		join.setClassURI(left);
		join.setJoinURI(association);
		join.setRightClassURI(right);
		join.setLeftPropertiesURI(new String[] { "cim:IdentifiedObject.name" });
		join.setRightPropertiesURI(new String[] { "cim:IdentifiedObject.name" });
		return join;
	}

	/**
	 * Names and values are parallel arrays: the value at index i belongs to the property name at
	 * index i, and here there is a single pair.
	 */
	static PropertyValueDto values(String normalOpen) {
		PropertyValueDto values = new PropertyValueDto();
		values.setPropertyName(new String[] { "cim:Breaker.normalOpen" });
		values.setPropertyValue(new String[] { normalOpen });
		return values;
	}

	/**
	 * Reads one property of one instance: the request list holds a single entry, so the answer
	 * array is read at index 0.
	 */
	static String normalOpen(RsmAccess rsm, String uri) throws Exception {
		InstancePropertiesReqDto request = new InstancePropertiesReqDto();
		request.setInstanceURI(uri);
		request.setPropertiesURI(new String[] { "cim:Breaker.normalOpen" });
		InstancePropertiesReqDtoList list = new InstancePropertiesReqDtoList();
		list.add(request);
		return rsm.getInstanceProperties(list)[0].getPropertyValue("cim:Breaker.normalOpen");
	}
}
