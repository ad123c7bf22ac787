/*
 * Runs RDFDiffService.createIncrementalRDF on example files or on small RDF documents written into
 * a temporary folder, then parses the output and renders each difference list as a string for
 * comparison. The forward list holds what the new file adds or changes and the reverse list holds
 * what undoes it: added or removed instances appear with rdf:ID and all their properties, changed
 * ones with rdf:about and only their changed properties. diff() writes both inputs and checks the
 * returned path, and differences() with children() produce the compared text.
 */
package com.ibm.iif.mm.rdfdiff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class RDFDiffServiceTest {

	private static final String RDF = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";
	private static final String DM = "http://iec.ch/2002/schema/CIM_difference_model#";
	private static final String HEAD = "<rdf:RDF xmlns:rdf=\"" + RDF + "\" xmlns:cim=\"http://iec.ch/TC57/2006/CIM-schema-cim10#\">\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void reportsAddedDeletedAndChangedInstancesBothWays() throws Exception {
		String out = new File(folder.getRoot(), "diff.rdf").getPath();
		// Traced from the assertions: _B3 exists only in the new file, _B2 only in the original,
		// and _B1's normalOpen changes from false to true, so forward holds _B3 plus true and
		// reverse holds _B2 plus false.
		String result = new RDFDiffService().createIncrementalRDF("examples/rdf/network-original.rdf", "examples/rdf/network-new.rdf", out);

		assertEquals(out, result);
		Document diff = parse(out);
		assertEquals("[cim:Breaker ID=_B3 {cim:Equipment.MemberOf_EquipmentContainer->#_VL1, cim:IdentifiedObject.name=Feeder 3, cim:Switch.normalOpen=false},"
				+ " cim:Breaker about=#_B1 {cim:Switch.normalOpen=true}]", differences(diff, "forwardDifferences"));
		assertEquals("[cim:Breaker ID=_B2 {cim:Equipment.MemberOf_EquipmentContainer->#_VL1, cim:IdentifiedObject.name=Feeder 2, cim:Switch.normalOpen=false},"
				+ " cim:Breaker about=#_B1 {cim:Switch.normalOpen=false}]", differences(diff, "reverseDifferences"));
		assertEquals("Statements", ((Element) diff.getElementsByTagNameNS(DM, "forwardDifferences").item(0)).getAttributeNS(RDF, "parseType"));
	}

	@Test
	public void identicalFilesGiveNullAndNoFile() throws Exception {
		File out = new File(folder.getRoot(), "diff.rdf");
		// Identical inputs make the service return null and write no output file.
		assertNull(new RDFDiffService().createIncrementalRDF("examples/rdf/network-new.rdf", "examples/rdf/network-new.rdf", out.getPath()));
		assertEquals(false, out.exists());
	}

	/**
	 * The timeout makes a diff that never finishes fail the test rather than hang the build.
	 */
	@Test(timeout = 20000)
	public void newClassBeforeAnExistingClassLeavesThatClassAlone() throws Exception {
		Document diff = diff("<cim:A rdf:ID=\"a1\"/>\n<cim:C rdf:ID=\"c1\"><cim:C.x>1</cim:C.x></cim:C>\n",
				"<cim:C rdf:ID=\"c1\"><cim:C.x>1</cim:C.x></cim:C>\n<cim:B rdf:ID=\"b1\"/>\n<cim:A rdf:ID=\"a1\"/>\n");
		assertEquals("[cim:B ID=b1 {}]", differences(diff, "forwardDifferences"));
		assertEquals("[]", differences(diff, "reverseDifferences"));
	}

	@Test(timeout = 20000)
	public void propertyNamesDifferingOnlyInCaseAreDifferentProperties() throws Exception {
		// Name and name are compared with case kept, so each file's property shows up as a change,
		// while the equal A.z is left out.
		Document diff = diff("<cim:A rdf:ID=\"a1\"><cim:A.Name>x</cim:A.Name><cim:A.z>1</cim:A.z></cim:A>\n",
				"<cim:A rdf:ID=\"a1\"><cim:A.name>x</cim:A.name><cim:A.z>1</cim:A.z></cim:A>\n");
		assertEquals("[cim:A about=#a1 {cim:A.name=x}]", differences(diff, "forwardDifferences"));
		assertEquals("[cim:A about=#a1 {cim:A.Name=x}]", differences(diff, "reverseDifferences"));
	}

	@Test(timeout = 20000)
	public void aFileWithoutInstancesGivesAllAddedOrAllDeleted() throws Exception {
		// An empty original yields every new instance as added, with the reverse list empty; the
		// second call checks the opposite case.
		Document diff = diff("", "<cim:A rdf:ID=\"a1\"><cim:A.x>1</cim:A.x></cim:A>\n<cim:B rdf:ID=\"b1\"/>\n");
		assertEquals("[cim:A ID=a1 {cim:A.x=1}, cim:B ID=b1 {}]", differences(diff, "forwardDifferences"));
		assertEquals("[]", differences(diff, "reverseDifferences"));

		diff = diff("<cim:A rdf:ID=\"a1\"><cim:A.x>1</cim:A.x></cim:A>\n", "");
		assertEquals("[]", differences(diff, "forwardDifferences"));
		assertEquals("[cim:A ID=a1 {cim:A.x=1}]", differences(diff, "reverseDifferences"));
	}

	@Test(timeout = 20000)
	public void attributesAndTextOverSeveralLinesKeepTheirLineBreaks() throws Exception {
		// The line break inside the new file's start tag does not stop a1 from matching, and the
		// break inside the text is kept in the output value.
		Document diff = diff("<cim:A rdf:ID=\"a1\"><cim:A.x>1</cim:A.x></cim:A>\n",
				"<cim:A\nrdf:ID=\"a1\"><cim:A.x>first\nsecond</cim:A.x></cim:A>\n");
		assertEquals("[cim:A about=#a1 {cim:A.x=first\nsecond}]", differences(diff, "forwardDifferences"));
		assertEquals("[cim:A about=#a1 {cim:A.x=1}]", differences(diff, "reverseDifferences"));
	}

	@Test(timeout = 20000, expected = TransformerException.class)
	public void malformedInputIsReportedToTheCaller() throws Exception {
		// The original's A element is never closed, and the parse error reaches the caller as
		// TransformerException.
		diff("<cim:A rdf:ID=\"a1\">\n", "<cim:A rdf:ID=\"a1\"/>\n");
	}

	private Document diff(String original, String changed) throws Exception {
		File originalFile = folder.newFile();
		File changedFile = folder.newFile();
		// HEAD declares the rdf and cim namespaces, and the closing tag is appended, so test
		// bodies hold only instance elements.
		Files.write(originalFile.toPath(), (HEAD + original + "</rdf:RDF>\n").getBytes(StandardCharsets.UTF_8));
		Files.write(changedFile.toPath(), (HEAD + changed + "</rdf:RDF>\n").getBytes(StandardCharsets.UTF_8));
		String out = new File(folder.getRoot(), "diff.rdf").getPath();
		assertEquals(out, new RDFDiffService().createIncrementalRDF(originalFile.getPath(), changedFile.getPath(), out));
		return parse(out);
	}

	private static Document parse(String file) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Namespace awareness is needed for the getElementsByTagNameNS and getAttributeNS lookups
		// on the output.
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new File(file));
	}

	/** The instances of one difference list, each as class, ID or about, and properties. */
	private static String differences(Document diff, String list) {
		List<String> instances = new ArrayList<String>();
		for (Element instance : children((Element) diff.getElementsByTagNameNS(DM, list).item(0))) {
			List<String> properties = new ArrayList<String>();
			for (Element property : children(instance)) {
				// A property with rdf:resource is shown as "->" plus the reference, and any other
				// as "=" plus its text, e.g. "cim:A.x=1".
				properties.add(property.getNodeName() + (property.hasAttributeNS(RDF, "resource")
						? "->" + property.getAttributeNS(RDF, "resource") : "=" + property.getTextContent()));
			}
			// An instance with rdf:ID is an added or removed one; otherwise its rdf:about is
			// shown, as for a changed instance.
			instances.add(instance.getNodeName() + (instance.hasAttributeNS(RDF, "ID") ? " ID=" + instance.getAttributeNS(RDF, "ID")
					: " about=" + instance.getAttributeNS(RDF, "about")) + " {" + String.join(", ", properties) + "}");
		}
		return instances.toString();
	}

	private static List<Element> children(Element parent) {
		List<Element> children = new ArrayList<Element>();
		// Only element children are kept, so whitespace text between elements does not become an
		// instance or property.
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				children.add((Element) node);
			}
		}
		return children;
	}
}
