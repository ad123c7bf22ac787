/*
 * Stand-in host code: the in-process GDA resource server behind com.ibm.GDAExtensions.ExtendedGDAObject.
 *
 * One store per JVM, loaded from the model file standin/gda/model.txt on the class path. The file holds one
 * statement a line, "subject property object"; an object in double quotes is a string (value type 3), any
 * other object is the URI of a resource (value type 1). Every URI named in the file becomes a resource with a
 * non-zero id. Schema and data live in the same store: classes are typed rdfs:Class and carry rdfs:label,
 * rdfs:comment and rdfs:subClassOf; properties are typed rdf:Property and carry rdfs:domain, rdfs:label and
 * either rdfs:range (associations) or cims:dataType (attributes).
 *
 * Rules of this server:
 * - daf:uri is a pseudo-property: every resource answers it with its own URI (value type 2).
 * - Extents hold the resources whose rdf:type is exactly the class.
 * - An association with a non-zero type keeps targets of that class or of its subclasses.
 * - Filters: operator 1 AND, 2 OR, 3 EQUALS, 4 NOT EQUALS, 5 LESS, 6 LESS OR EQUAL, 7 GREATER, 8 GREATER OR
 *   EQUAL; a comparison has a property node and a value node; an operator node without operands matches all.
 *   Values compare as numbers or booleans when the filter value is one, else as text (a resource by its URI).
 * - Updates apply the reverse differences first (each listed value must be present, else PreconditionFailed),
 *   then the forward ones (a string replaces the property's earlier strings; a resource is added). A resource
 *   listed in the reverse differences and not in the forward ones is deleted together with all its values and
 *   the links to it. Each update raises the model version and is reported to every registered callback as an
 *   event channel does, in order on one event thread a short time after the update call has returned:
 *   CREATED for a resource from create_resource_ids described for the first time, else CHANGED or DELETED.
 */
package standin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

import com.ibm.DAFDescriptions.PropertyValue;
import com.ibm.DAFDescriptions.PropertyValueSequence;
import com.ibm.DAFDescriptions.ResourceDescription;
import com.ibm.DAFDescriptions.ResourceDescriptionIterator;
import com.ibm.DAFDescriptions.ResourceDescriptionSequence;
import com.ibm.DAFDescriptions.SimpleValue;
import com.ibm.DAFIdentifiers.LookupError;
import com.ibm.DAFIdentifiers.ResourceID;
import com.ibm.DAFIdentifiers.ResourceIDSequence;
import com.ibm.DAFIdentifiers.ULongLong;
import com.ibm.DAFIdentifiers.URISequence;
import com.ibm.DAFQuery.Association;
import com.ibm.DAFQuery.QueryError;
import com.ibm.DAFQuery.UnknownAssociation;
import com.ibm.DAFQuery.UnknownResource;
import com.ibm.DAFUpdate.DifferenceModel;
import com.ibm.DAFUpdate.PreconditionFailed;
import com.ibm.DAFUpdate.UpdateError;
import com.ibm.GDAEvents.Callback;
import com.ibm.GDAEvents.ResourceChangeEvent;
import com.ibm.GDAEvents.Verb;
import com.ibm.GDAExtendedQuery.Join;
import com.ibm.GDAExtendedQuery.JoinSequence;
import com.ibm.GDAExtendedQuery.ResourceDescriptionSequenceIterator;
import com.ibm.GDAFilteredQuery.FilterNode;
import com.ibm.GDAFilteredQuery.OpFilterNode;
import com.ibm.GDAFilteredQuery.PropertyFilterNode;

public class GdaServer {

	private static final Logger m_log = Logger.getLogger(GdaServer.class.getName());

	public static final String URI_PROPERTY = "daf:uri";

	public static final String TYPE_PROPERTY = "rdf:type";

	static final String SUBCLASS_PROPERTY = "rdfs:subClassOf";

	static final String DOMAIN_PROPERTY = "rdfs:domain";

	static final String MODEL = "/standin/gda/model.txt";

	private static GdaServer instance;

	/** One stored resource: its id, URI and values by property id. */
	private static class Resource {
		ResourceID id;
		String uri;
		boolean announced = true;
		LinkedHashMap<ResourceID, List<SimpleValue>> values = new LinkedHashMap<ResourceID, List<SimpleValue>>();
	}

	private final Map<String, ResourceID> ids = new HashMap<String, ResourceID>();

	private final Map<ResourceID, Resource> resources = new LinkedHashMap<ResourceID, Resource>();

	private final Map<Object, Callback> callbacks = new IdentityHashMap<Object, Callback>();

	private final AtomicLong handles = new AtomicLong();

	private final ScheduledExecutorService channel = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "gda-events");
		t.setDaemon(true);
		return t;
	});

	private long nextFragment = 1;

	private long version = 1;

	private ResourceID uriProperty;

	private ResourceID typeProperty;

	public static synchronized GdaServer getInstance() {
		if (instance == null) {
			instance = new GdaServer();
			instance.load();
		}
		return instance;
	}

	/**
	 * For the HSDA and HDA stand-ins: true when both resources exist and the property's rdfs:domain is the
	 * resource's class or one of its super-classes.
	 */
	public static boolean hasItem(ResourceID property, ResourceID resource) {
		GdaServer server = getInstance();
		synchronized (server) {
			Resource p = server.resources.get(property);
			Resource r = server.resources.get(resource);
			if (p == null || r == null) {
				return false;
			}
			for (SimpleValue domain : server.values(p, server.ids.get(DOMAIN_PROPERTY))) {
				if (server.isA(r, domain.getV().getResource_value())) {
					return true;
				}
			}
			return false;
		}
	}

	private void load() {
		try (InputStream in = GdaServer.class.getResourceAsStream(MODEL)) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			String line;
			int count = 0;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				String[] parts = line.split("\\s+", 3);
				if (parts.length < 3) {
					throw new IllegalStateException("bad model line: " + line);
				}
				Resource subject = resource(parts[0]);
				ResourceID property = resource(parts[1]).id;
				SimpleValue value;
				if (parts[2].startsWith("\"")) {
					value = stringValue(parts[2].substring(1, parts[2].lastIndexOf('"')));
				} else {
					value = resourceValue(resource(parts[2]).id);
				}
				subject.values.computeIfAbsent(property, k -> new ArrayList<SimpleValue>()).add(value);
				count++;
			}
			uriProperty = resource(URI_PROPERTY).id;
			typeProperty = resource(TYPE_PROPERTY).id;
			m_log.info("GDA model loaded: " + resources.size() + " resources, " + count + " statements");
		} catch (Exception e) {
			throw new IllegalStateException("cannot load GDA model " + MODEL, e);
		}
	}

	/** The resource of a URI, made if new. */
	private Resource resource(String uri) {
		ResourceID id = ids.get(uri);
		if (id != null) {
			return resources.get(id);
		}
		Resource r = new Resource();
		r.id = newId();
		r.uri = uri;
		ids.put(uri, r.id);
		resources.put(r.id, r);
		return r;
	}

	private ResourceID newId() {
		ULongLong container = new ULongLong();
		container.setLow(1);
		ULongLong fragment = new ULongLong();
		fragment.setLow(nextFragment++);
		ResourceID id = new ResourceID();
		id.setContainer(container);
		id.setFragment(fragment);
		return id;
	}

	private static SimpleValue stringValue(String text) {
		SimpleValue value = new SimpleValue();
		value.setType(3);
		value.getV().setString_value(text);
		return value;
	}

	private static SimpleValue resourceValue(ResourceID id) {
		SimpleValue value = new SimpleValue();
		value.setType(1);
		value.getV().setResource_value(id);
		return value;
	}

	private List<SimpleValue> values(Resource r, ResourceID property) {
		if (property == null) {
			return new ArrayList<SimpleValue>();
		}
		if (property.equals(uriProperty)) {
			SimpleValue value = new SimpleValue();
			value.setType(2);
			value.getV().setUri_value(r.uri);
			List<SimpleValue> list = new ArrayList<SimpleValue>();
			list.add(value);
			return list;
		}
		List<SimpleValue> list = r.values.get(property);
		return list == null ? new ArrayList<SimpleValue>() : list;
	}

	private ResourceID typeOf(Resource r) {
		List<SimpleValue> types = r.values.get(typeProperty);
		return types == null || types.isEmpty() ? null : types.get(0).getV().getResource_value();
	}

	/** True when r's type is the class or a subclass of it. */
	private boolean isA(Resource r, ResourceID classId) {
		ResourceID type = typeOf(r);
		ResourceID subClassOf = ids.get(SUBCLASS_PROPERTY);
		Set<ResourceID> seen = new LinkedHashSet<ResourceID>();
		while (type != null && seen.add(type)) {
			if (type.equals(classId)) {
				return true;
			}
			Resource c = resources.get(type);
			List<SimpleValue> supers = c == null ? null : c.values.get(subClassOf);
			type = supers == null || supers.isEmpty() ? null : supers.get(0).getV().getResource_value();
		}
		return false;
	}

	private static boolean isZero(ResourceID id) {
		return id == null || id.equals(new ResourceID());
	}

	/* ---------- identifiers ---------- */

	public synchronized ResourceIDSequence getResourceIds(URISequence uris) throws LookupError {
		ResourceIDSequence result = new ResourceIDSequence();
		for (String uri : uris) {
			ResourceID id = ids.get(uri);
			if (id == null) {
				throw new LookupError("unknown URI " + uri);
			}
			result.add(id);
		}
		return result;
	}

	public synchronized URISequence getUris(ResourceIDSequence idSeq) throws LookupError {
		URISequence result = new URISequence();
		for (ResourceID id : idSeq) {
			Resource r = id == null ? null : resources.get(id);
			if (r == null) {
				throw new LookupError("unknown resource id " + id);
			}
			result.add(r.uri);
		}
		return result;
	}

	/** New resources of the class, each with its type and a URI made from the class URI, at once. */
	public synchronized ResourceIDSequence createResourceIds(ResourceID classId, int n) {
		Resource c = classId == null ? null : resources.get(classId);
		if (c == null) {
			throw new IllegalArgumentException("unknown class " + classId);
		}
		ResourceIDSequence result = new ResourceIDSequence();
		for (int i = 0; i < n; i++) {
			String uri;
			do {
				uri = c.uri + "_" + nextFragment;
			} while (ids.containsKey(uri) && nextFragment++ > 0);
			Resource r = resource(uri);
			r.announced = false;
			r.values.put(typeProperty, new ArrayList<SimpleValue>(List.of(resourceValue(classId))));
			result.add(r.id);
		}
		return result;
	}

	/* ---------- queries ---------- */

	public synchronized ResourceDescription getValues(ResourceID id, ResourceIDSequence props)
			throws UnknownResource, QueryError {
		checkProperties(props);
		return describe(existing(id), props);
	}

	public synchronized ResourceDescriptionIterator getExtentValues(ResourceIDSequence props, ResourceID classId,
			FilterNode filter) throws UnknownResource, QueryError {
		checkProperties(props);
		existing(classId);
		List<ResourceDescription> rows = new ArrayList<ResourceDescription>();
		for (Resource r : resources.values()) {
			if (classId.equals(typeOf(r)) && matches(filter, new Resource[] { r })) {
				rows.add(describe(r, props));
			}
		}
		return new ResourceDescriptionIterator(handles.incrementAndGet(), rows);
	}

	public synchronized ResourceDescriptionIterator getRelatedValues(ResourceIDSequence props, Association assoc,
			ResourceID source, FilterNode filter) throws UnknownResource, UnknownAssociation, QueryError {
		checkProperties(props);
		Resource from = existing(source);
		List<ResourceDescription> rows = new ArrayList<ResourceDescription>();
		for (Resource r : follow(from, assoc)) {
			if (matches(filter, new Resource[] { r })) {
				rows.add(describe(r, props));
			}
		}
		return new ResourceDescriptionIterator(handles.incrementAndGet(), rows);
	}

	/**
	 * Association joins: rows start at the extent of the first join's left class and follow each join's
	 * association in turn; element k of a row carries the right properties of join k-1 and the left ones of
	 * join k.
	 */
	public synchronized ResourceDescriptionSequenceIterator getJoinValues(JoinSequence joins, FilterNode filter)
			throws UnknownResource, UnknownAssociation, QueryError {
		if (joins == null || joins.isEmpty()) {
			throw new QueryError("no joins");
		}
		for (Join join : joins) {
			if (join.getJoinType() != 0 || join.getU() == null || join.getU().getAssocJoin() == null) {
				throw new QueryError("only association joins are supported");
			}
			checkProperties(join.getLeftProperties());
			checkProperties(join.getRightProperties());
		}
		ResourceID firstClass = joins.get(0).getU().getAssocJoin().getLeftClass();
		existing(firstClass);
		List<Resource[]> paths = new ArrayList<Resource[]>();
		for (Resource r : resources.values()) {
			if (firstClass.equals(typeOf(r))) {
				paths.add(new Resource[] { r });
			}
		}
		for (int k = 0; k < joins.size(); k++) {
			ResourceID leftClass = joins.get(k).getU().getAssocJoin().getLeftClass();
			List<Resource[]> longer = new ArrayList<Resource[]>();
			for (Resource[] path : paths) {
				Resource last = path[k];
				if (k > 0 && !isZero(leftClass) && !isA(last, leftClass)) {
					continue;
				}
				for (Resource next : follow(last, joins.get(k).getU().getAssocJoin().getAssoc())) {
					Resource[] row = java.util.Arrays.copyOf(path, k + 2);
					row[k + 1] = next;
					longer.add(row);
				}
			}
			paths = longer;
		}
		List<ResourceDescriptionSequence> rows = new ArrayList<ResourceDescriptionSequence>();
		for (Resource[] path : paths) {
			if (!matches(filter, path)) {
				continue;
			}
			ResourceDescriptionSequence row = new ResourceDescriptionSequence();
			for (int k = 0; k < path.length; k++) {
				ResourceIDSequence props = new ResourceIDSequence();
				if (k > 0 && joins.get(k - 1).getRightProperties() != null) {
					props.addAll(joins.get(k - 1).getRightProperties());
				}
				if (k < joins.size() && joins.get(k).getLeftProperties() != null) {
					for (ResourceID p : joins.get(k).getLeftProperties()) {
						if (!props.contains(p)) {
							props.add(p);
						}
					}
				}
				row.add(describe(path[k], props));
			}
			rows.add(row);
		}
		return new ResourceDescriptionSequenceIterator(handles.incrementAndGet(), rows);
	}

	private Resource existing(ResourceID id) throws UnknownResource {
		Resource r = id == null ? null : resources.get(id);
		if (r == null) {
			throw new UnknownResource("unknown resource " + id);
		}
		return r;
	}

	private void checkProperties(ResourceIDSequence props) throws QueryError {
		if (props == null) {
			return;
		}
		for (ResourceID p : props) {
			if (p == null || !resources.containsKey(p)) {
				throw new QueryError("unknown property " + p);
			}
		}
	}

	private ResourceDescription describe(Resource r, ResourceIDSequence props) {
		ResourceDescription description = new ResourceDescription();
		description.setId(r.id);
		PropertyValueSequence values = new PropertyValueSequence();
		for (int i = 0; props != null && i < props.size(); i++) {
			for (SimpleValue v : values(r, props.get(i))) {
				PropertyValue pv = new PropertyValue();
				pv.setProperty(props.get(i));
				pv.setValue(copy(v));
				values.add(pv);
			}
		}
		description.setValues(values);
		return description;
	}

	private static SimpleValue copy(SimpleValue v) {
		SimpleValue c = new SimpleValue();
		c.setType(v.getType());
		c.getV().setResource_value(v.getV().getResource_value());
		c.getV().setUri_value(v.getV().getUri_value());
		c.getV().setString_value(v.getV().getString_value());
		return c;
	}

	/** The resources reached from r over the association, kept by its type when one is given. */
	private List<Resource> follow(Resource r, Association assoc) throws UnknownAssociation {
		if (assoc == null || assoc.getProperty() == null || !resources.containsKey(assoc.getProperty())) {
			throw new UnknownAssociation("unknown association " + (assoc == null ? null : assoc.getProperty()));
		}
		List<Resource> reached = new ArrayList<Resource>();
		if (assoc.isInverse()) {
			for (Resource s : resources.values()) {
				for (SimpleValue v : values(s, assoc.getProperty())) {
					if (v.getType() == 1 && r.id.equals(v.getV().getResource_value())) {
						reached.add(s);
						break;
					}
				}
			}
		} else {
			for (SimpleValue v : values(r, assoc.getProperty())) {
				Resource t = v.getType() == 1 ? resources.get(v.getV().getResource_value()) : null;
				if (t != null) {
					reached.add(t);
				}
			}
		}
		if (!isZero(assoc.getType())) {
			reached.removeIf(t -> !isA(t, assoc.getType()));
		}
		return reached;
	}

	/* ---------- filters ---------- */

	private boolean matches(FilterNode filter, Resource[] row) throws QueryError {
		if (filter == null || filter.getType() == 0) {
			return true;
		}
		if (filter.getType() != 1 || filter.getN() == null || filter.getN().getOp_node() == null) {
			throw new QueryError("a filter must be an operator node, got type " + filter.getType());
		}
		OpFilterNode op = filter.getN().getOp_node();
		List<FilterNode> nodes = op.getNodes() == null ? new ArrayList<FilterNode>() : op.getNodes();
		if (nodes.isEmpty()) {
			return true;
		}
		switch (op.getOp()) {
		case 1:
			for (FilterNode node : nodes) {
				if (!matches(node, row)) {
					return false;
				}
			}
			return true;
		case 2:
			for (FilterNode node : nodes) {
				if (matches(node, row)) {
					return true;
				}
			}
			return false;
		default:
			return compare(op.getOp(), nodes, row);
		}
	}

	private boolean compare(int op, List<FilterNode> nodes, Resource[] row) throws QueryError {
		PropertyFilterNode property = null;
		SimpleValue wanted = null;
		for (FilterNode node : nodes) {
			if (node != null && node.getType() == 2 && node.getN() != null) {
				property = node.getN().getProperty_node();
			} else if (node != null && node.getType() == 3 && node.getN() != null && node.getN().getValue_node() != null) {
				wanted = node.getN().getValue_node().getValue();
			}
		}
		if (op < 3 || op > 8 || property == null || property.getProperty_id() == null || wanted == null) {
			throw new QueryError("bad comparison in filter, operator " + op);
		}
		Resource element = null;
		for (Resource r : row) {
			if (isZero(property.getClass_id()) || isA(r, property.getClass_id())) {
				element = r;
				break;
			}
		}
		if (element == null) {
			element = row.length == 1 ? row[0] : null;
		}
		boolean anyEqual = false;
		boolean anyHolds = false;
		for (SimpleValue v : element == null ? new ArrayList<SimpleValue>() : values(element, property.getProperty_id())) {
			Integer c = compareValues(v, wanted);
			if (c == null) {
				continue;
			}
			anyEqual |= c == 0;
			anyHolds |= (op == 3 && c == 0) || (op == 5 && c < 0) || (op == 6 && c <= 0) || (op == 7 && c > 0)
					|| (op == 8 && c >= 0);
		}
		return op == 4 ? !anyEqual : anyHolds;
	}

	private Integer compareValues(SimpleValue stored, SimpleValue wanted) {
		String text = text(stored);
		switch (wanted.getType()) {
		case 1:
			return stored.getType() == 1 && stored.getV().getResource_value().equals(wanted.getV().getResource_value())
					? 0 : 1;
		case 4:
			return Boolean.compare(Boolean.parseBoolean(text), wanted.getV().isBoolean_value());
		case 5:
		case 6:
		case 7:
			double number = wanted.getType() == 7 ? wanted.getV().getDouble_value()
					: wanted.getType() == 5 ? wanted.getV().getInt_value() : wanted.getV().getUnsigned_value();
			try {
				return Double.compare(Double.parseDouble(text), number);
			} catch (NumberFormatException | NullPointerException e) {
				return null;
			}
		default:
			String other = wanted.getType() == 2 ? wanted.getV().getUri_value() : wanted.getV().getString_value();
			return text == null || other == null ? null : text.compareTo(other);
		}
	}

	private String text(SimpleValue v) {
		switch (v.getType()) {
		case 1:
			Resource r = resources.get(v.getV().getResource_value());
			return r == null ? null : r.uri;
		case 2:
			return v.getV().getUri_value();
		case 3:
			return v.getV().getString_value();
		case 4:
			return String.valueOf(v.getV().isBoolean_value());
		case 5:
			return String.valueOf(v.getV().getInt_value());
		case 6:
			return String.valueOf(v.getV().getUnsigned_value());
		case 7:
			return String.valueOf(v.getV().getDouble_value());
		default:
			return null;
		}
	}

	/* ---------- updates and events ---------- */

	public synchronized void applyUpdates(DifferenceModel model) throws PreconditionFailed, UpdateError {
		ResourceChangeEvent event = commit(model);
		List<Callback> targets = new ArrayList<Callback>(new LinkedHashSet<Callback>(callbacks.values()));
		channel.schedule(() -> {
			for (Callback callback : targets) {
				try {
					callback.on_event(event);
				} catch (RuntimeException e) {
					m_log.warning("event callback failed: " + e);
				}
			}
		}, 100, TimeUnit.MILLISECONDS);
	}

	private synchronized ResourceChangeEvent commit(DifferenceModel model) throws PreconditionFailed, UpdateError {
		Map<ResourceID, LinkedHashMap<ResourceID, List<SimpleValue>>> work = new LinkedHashMap<ResourceID, LinkedHashMap<ResourceID, List<SimpleValue>>>();
		Set<ResourceID> reverse = new LinkedHashSet<ResourceID>();
		Set<ResourceID> forward = new LinkedHashSet<ResourceID>();
		if (model.getReverseDifferences() != null) {
			for (ResourceDescription d : model.getReverseDifferences()) {
				Map<ResourceID, List<SimpleValue>> values = working(work, d);
				reverse.add(d.getId());
				for (PropertyValue pv : d.getValues() == null ? new PropertyValueSequence() : d.getValues()) {
					List<SimpleValue> list = values.get(writable(pv));
					int at = indexOf(list, pv.getValue());
					if (at < 0) {
						throw new PreconditionFailed("value not present: " + resources.get(d.getId()).uri + " "
								+ resources.get(pv.getProperty()).uri + " " + text(pv.getValue()));
					}
					list.remove(at);
					if (list.isEmpty()) {
						values.remove(pv.getProperty());
					}
				}
			}
		}
		if (model.getForwardDifferences() != null) {
			for (ResourceDescription d : model.getForwardDifferences()) {
				Map<ResourceID, List<SimpleValue>> values = working(work, d);
				forward.add(d.getId());
				for (PropertyValue pv : d.getValues() == null ? new PropertyValueSequence() : d.getValues()) {
					SimpleValue v = pv.getValue();
					if (v == null || (v.getType() == 1 && !resources.containsKey(v.getV().getResource_value()))) {
						throw new UpdateError("bad value for " + resources.get(pv.getProperty()).uri);
					}
					List<SimpleValue> list = values.computeIfAbsent(writable(pv), k -> new ArrayList<SimpleValue>());
					if (v.getType() != 1) {
						list.removeIf(old -> old.getType() != 1);
					}
					if (indexOf(list, v) < 0) {
						list.add(copy(v));
					}
				}
			}
		}
		Set<ResourceID> deleted = new LinkedHashSet<ResourceID>(reverse);
		deleted.removeAll(forward);
		ResourceIDSequence affected = new ResourceIDSequence();
		Vector<Verb> verbs = new Vector<Verb>();
		for (Map.Entry<ResourceID, LinkedHashMap<ResourceID, List<SimpleValue>>> e : work.entrySet()) {
			Resource r = resources.get(e.getKey());
			affected.add(r.id);
			if (deleted.contains(r.id)) {
				resources.remove(r.id);
				ids.remove(r.uri);
				verbs.add(Verb.DELETED);
			} else {
				r.values = e.getValue();
				verbs.add(r.announced ? Verb.CHANGED : Verb.CREATED);
				r.announced = true;
			}
		}
		for (Resource r : resources.values()) {
			boolean linked = false;
			for (List<SimpleValue> list : r.values.values()) {
				linked |= list.removeIf(v -> v.getType() == 1 && deleted.contains(v.getV().getResource_value()));
			}
			if (linked && !affected.contains(r.id)) {
				affected.add(r.id);
				verbs.add(Verb.CHANGED);
			}
		}
		ResourceChangeEvent event = new ResourceChangeEvent();
		event.setOriginal_version(version);
		event.setCurrent_version(++version);
		event.setAffected(affected);
		event.setVerbs(verbs);
		m_log.fine("committed " + event);
		return event;
	}

	private LinkedHashMap<ResourceID, List<SimpleValue>> working(
			Map<ResourceID, LinkedHashMap<ResourceID, List<SimpleValue>>> work, ResourceDescription d)
			throws UpdateError {
		Resource r = d.getId() == null ? null : resources.get(d.getId());
		if (r == null) {
			throw new UpdateError("unknown resource " + d.getId());
		}
		LinkedHashMap<ResourceID, List<SimpleValue>> values = work.get(r.id);
		if (values == null) {
			values = new LinkedHashMap<ResourceID, List<SimpleValue>>();
			for (Map.Entry<ResourceID, List<SimpleValue>> e : r.values.entrySet()) {
				values.put(e.getKey(), new ArrayList<SimpleValue>(e.getValue()));
			}
			work.put(r.id, values);
		}
		return values;
	}

	private ResourceID writable(PropertyValue pv) throws UpdateError {
		if (pv.getProperty() == null || !resources.containsKey(pv.getProperty()) || pv.getProperty().equals(uriProperty)) {
			throw new UpdateError("property cannot be written: " + pv.getProperty());
		}
		return pv.getProperty();
	}

	/** Where the list holds the value: a resource by id, anything else by its text. */
	private int indexOf(List<SimpleValue> list, SimpleValue v) {
		for (int i = 0; list != null && i < list.size(); i++) {
			SimpleValue old = list.get(i);
			if (v.getType() == 1 || old.getType() == 1) {
				if (old.getType() == v.getType() && old.getV().getResource_value().equals(v.getV().getResource_value())) {
					return i;
				}
			} else if (text(old) != null && text(old).equals(text(v))) {
				return i;
			}
		}
		return -1;
	}

	/** Registers (or, with null, removes) the event callback of one connection. */
	public synchronized void setCallback(Object connection, Callback callback) {
		if (callback == null) {
			callbacks.remove(connection);
		} else {
			callbacks.put(connection, callback);
		}
	}
}
