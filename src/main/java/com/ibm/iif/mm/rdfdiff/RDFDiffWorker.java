/*
 * Compares two RDF files by sorting both with a stylesheet, then walking the two sorted trees side
 * by side, merge-style, so every step moves at least one cursor forward. createIncrementalRDF
 * reads the files and diff drives the walk through compareClasses, compareRdfIDs, compareInstance,
 * compareInstanceProperty and comparePropertyValues. buildRDFFile then turns the collected nodes
 * into the output text. The walk methods share the instance and property cursor fields and fill
 * four result lists. None of these lists is ever cleared, so one instance serves one comparison
 * only.
 */
package com.ibm.iif.mm.rdfdiff;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Vector;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Produces the differences between two CIM RDF files.<br><br>
 *
 * Both files are sorted with sortRDF.xsl and then walked class by class, instance by instance
 * (compared by <code>rdf:ID</code>) and property by property (compared by <code>rdf:resource</code>
 * and text content). Added, deleted and modified instances are written as a CIM difference model
 * (forward and reverse differences), which is formatted with cleanUp.xsl.
 */

public class RDFDiffWorker {
	
    /**
     * Classpath resources loaded through the class loader: the stylesheet that orders both inputs
     * before the walk, and the one that formats the finished difference document.
     */
    private static String transformFile = "com/ibm/iif/mm/rdfdiff/sortRDF.xsl";
    private static String formatFile    = "com/ibm/iif/mm/rdfdiff/cleanUp.xsl";
    private static String htmlFile      = "com/ibm/iif/mm/rdfdiff/convertToHTML.xsl";
    
	/**
	 * Whole deep copies, in walk order, of original instances absent from the new file and of new
	 * instances absent from the original; they end up in the reverse and forward differences
	 * respectively.
	 */
	private Vector<Node> deletedNodes = new Vector<Node>();
	private Vector<Node> addedNodes = new Vector<Node>();
	/**
	 * Shallow copies of matched instances holding only the properties that differ, original forms
	 * for the reverse differences and new forms for the forward ones.
	 */
	private Vector<Node> modifiedNodesOriginal = new Vector<Node>();
	private Vector<Node> modifiedNodesNew = new Vector<Node>();

    /**
     * Cursors shared between the walk methods: the next unmatched instance in each sorted tree,
     * and the next unmatched property inside the instance pair being compared; null means that
     * side is exhausted.
     */
    private Node originalCurrentNode = null;
    private Node newCurrentNode = null;
    private Node originalPropertyNode = null;
    private Node newPropertyNode = null;

    /**
     * Namespaces declared on the output root; the difference-model one is also used for every
     * element buildRDFFile creates below the root.
     */
    private static String rdfNS = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";
    private static String cimNS = "http://iec.ch/TC57/2006/CIM-schema-cim10#";
    private static String dmNS = "http://iec.ch/2002/schema/CIM_difference_model#";

    /**
     * Serves as the logger's source class and as the dm:Network.createdBy text; the walk methods
     * qualify it because compareClasses has a parameter of the same name.
     */
    private static String className = RDFDiffWorker.class.getSimpleName();

	private static Logger logger = Logger.getLogger(RDFDiffWorker.class.getName());

	/**
	 * Runs one comparison on fixed local files and logs a failure instead of throwing it.
	 */
	public static void main (String[] args) {
		String originalFile = "c:/temp/sortRDF/IBMOilRSMInstance.rdf";
		String newFile = "c:/temp/sortRDF/IBMOilRSMInstanceAddedTransmitter.rdf";
		String outputFile = "c:/temp/sortRDF/result.rdf";
		RDFDiffWorker worker = new RDFDiffWorker();
		try {
			worker.createIncrementalRDF(originalFile, newFile, outputFile);
		} catch (Exception e) {
			logger.severe("Exception: "+e);
			e.printStackTrace();
		}
	}
	
    /**
     * Returns outputRdf, or null when no difference was found, in which case no output file is
     * written; failures are logged and rethrown.
     */
    public String createIncrementalRDF(String originalRdf, String newRdf, String outputRdf) throws Exception {

        String diffRDFFile = null;
        logger.info("creating incremental rdf ["+outputRdf+"] from "+originalRdf+" to "+newRdf);
        try {
            StringBuffer firstbuffer = new StringBuffer();
            // readLine drops line terminators and '\n' is appended instead, so both inputs reach
            // the parser with the same line endings; FileReader decodes with the platform default
            // charset.
            try (BufferedReader originalFileBuff = new BufferedReader(new FileReader(originalRdf))) {
                String oString;
                while ((oString=originalFileBuff.readLine()) !=null) {
                    firstbuffer.append(oString).append('\n');
                }
            }

            StringBuffer secondbuffer = new StringBuffer();
            try (BufferedReader newFileBuff = new BufferedReader(new FileReader(newRdf))) {
                String nString;
                while ((nString=newFileBuff.readLine()) !=null) {
                    secondbuffer.append(nString).append('\n');
                }
            }
            
            // diff fills the result lists that buildRDFFile reads, so these two calls must stay in
            // this order.
            diff(firstbuffer.toString(), secondbuffer.toString());
            diffRDFFile = buildRDFFile("Incremental update from " + originalRdf + " to " + newRdf);

            // buildRDFFile returns null only when all four result lists are empty.
            if (diffRDFFile != null) {
                try (FileWriter filestream = new FileWriter(outputRdf)) {
                    filestream.write(diffRDFFile);
                    filestream.flush();
                }
            } else {
            	outputRdf = null;
            }
        } catch(Exception e) {
            logger.severe("Exception: "+e);
            throw e;
        }
        
        logger.info("incremental rdf ["+outputRdf+"] created");
        return outputRdf;
    }

    protected void diff(String firstbuffer, String secondbuffer) throws Exception {
        logger.entering(className, "diff");

        TransformerFactory tfactory;
        Transformer sortRDF;

        try {
            tfactory = TransformerFactory.newInstance();
            // The stylesheet is compiled once and the same transformer sorts both inputs one after
            // the other, each into a new result document.
            sortRDF = tfactory.newTemplates(new StreamSource(this.getClass().getClassLoader().getResourceAsStream(transformFile))).newTransformer();
            DOMResult firstSorted = new DOMResult();
            sortRDF.transform(new StreamSource(new StringReader(firstbuffer)), firstSorted);
            DOMResult secondSorted = new DOMResult();
            sortRDF.transform(new StreamSource(new StringReader(secondbuffer)), secondSorted);

            // getNode() is the result document, so its first child is taken as the root element
            // and that root's first element child as the first instance to compare.
            Node oFirstNode = firstSorted.getNode().getFirstChild();
            Node nFirstNode = secondSorted.getNode().getFirstChild();

            originalCurrentNode = getFirstElement(oFirstNode);  // sets entire original node

            newCurrentNode = getFirstElement(nFirstNode); // sets entire new node


            logger.finest("OriginalFirstNode = [" + (originalCurrentNode != null ? originalCurrentNode.getNodeName() : null) + "]");
            logger.finest("NewFirstNode = [" + (newCurrentNode != null ? newCurrentNode.getNodeName() : null) + "]");

            // Each compareClasses call moves at least one cursor forward, so this loop ends; the
            // empty name used once the original side is done matches no node and sorts before
            // every name.
            while (originalCurrentNode != null || newCurrentNode != null) {   // go through original class names; with none (left), compareClasses adds the new nodes
                compareClasses(originalCurrentNode != null ? originalCurrentNode.getNodeName() : "");
            }
        } catch (Exception e) {
            logger.severe("Exception: "+e);
            throw e;
        }
        
        logger.exiting(className, "diff");
    }
    
    /**
     * Skips text such as whitespace between tags and any other non-element node; returns null for
     * a null parent or one without element children.
     */
    protected Node getFirstElement(Node parent) {
        if (parent == null) {
            return null;
        }
        Node node = parent.getFirstChild();
        while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
            node = node.getNextSibling();
        }
        return node;
    }

    /**
     * Same skipping as getFirstElement but starting from the following sibling, which is how every
     * cursor advances.
     */
    protected Node getNextElement(Node parent) {
        if (parent == null) {
            return null;
        }
        Node node = parent.getNextSibling();
        while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
            node = node.getNextSibling();
        }
        return node;
    }

    /**
     * Looks the attribute up by its qualified name as written, for example rdf:ID, and yields an
     * empty string when it is absent so callers compare without null checks.
     */
    protected String getAttribute(Node node, String name) {
        String value = "";
        Node attribute = node.getAttributes().getNamedItem(name);
        if (attribute != null) {
        	value = attribute.getNodeValue();
        }
        return value;
    }

    /**
     * For example "abc" and "ABC" tie ignoring case, then compareTo decides: 'a' is 97 and 'A' is
     * 65, so "ABC" sorts first.
     */
    protected int compareNames(String name, String otherName) {   // as sortRDF.xsl sorts: ignoring case, then by case (names differing only in case are different names)
        int result = name.compareToIgnoreCase(otherName);
        return (result != 0) ? result : name.compareTo(otherName);
    }

    /**
     * Consumes the original instances of the class named className while matching them against the
     * new cursor. A matching class name hands over to compareRdfIDs; an original class sorting
     * before the new one cannot appear later in the new tree and is recorded as deleted. When the
     * new class sorts first, the loop stops and the new instances sorting before className are
     * added.
     */
    protected void compareClasses(String className) {
        logger.entering(RDFDiffWorker.className, "compareClasses", className);
        
        // Unless the original side is exhausted, className is the current original's name, so the
        // first pass enters; the loop ends once the original cursor leaves this class.
        while (originalCurrentNode != null && className.equals(originalCurrentNode.getNodeName())) {
            if (newCurrentNode == null) {
                logger.finest(RDFDiffWorker.className+"::compareClasses("+className+"): no more new nodes found, so add deleted node " + originalCurrentNode.getNodeName());
                deletedNodes.add(originalCurrentNode.cloneNode(true));
                originalCurrentNode = getNextElement(originalCurrentNode);
            } else if (originalCurrentNode.getNodeName().equals(newCurrentNode.getNodeName())) {  // same class name
                logger.finest(RDFDiffWorker.className+"::compareClasses("+className+"): matched class (node) name");
                
                String oID = getAttribute(originalCurrentNode, "rdf:ID");
                compareRdfIDs(className, oID);
                
            } else if (compareNames(originalCurrentNode.getNodeName(), newCurrentNode.getNodeName()) < 0) {
                logger.finest(RDFDiffWorker.className+"::compareClasses("+className+"): found deleted node " + originalCurrentNode.getNodeName());
                deletedNodes.add(originalCurrentNode.cloneNode(true));
                originalCurrentNode = getNextElement(originalCurrentNode);
            } else {
            	break;
            }
        }
        
        // With className "cim:Switch" and the new cursor at "cim:Breaker", 's' sorts after 'b', so
        // the result is positive and the Breaker instance is added.
        while (newCurrentNode != null && compareNames(className, newCurrentNode.getNodeName()) > 0) {   // new nodes sorting before this class are added
            logger.finest(RDFDiffWorker.className+"::compareClasses("+className+"): found new node " + newCurrentNode.getNodeName());
            addedNodes.add(newCurrentNode.cloneNode(true));
            newCurrentNode = getNextElement(newCurrentNode);
        }
        // With no original instances left, everything remaining on the new side is added, which
        // empties both cursors.
        if (originalCurrentNode == null) {
            while (newCurrentNode != null) {
                logger.finest(RDFDiffWorker.className+"::compareClasses("+className+"): found new node " + newCurrentNode.getNodeName());
                addedNodes.add(newCurrentNode.cloneNode(true));
                newCurrentNode = getNextElement(newCurrentNode);
            }
        }
        
        logger.exiting(RDFDiffWorker.className, "compareClasses");
    }

    /**
     * Decides one step for two instances of the same class by rdf:ID, compared ignoring case. With
     * original _A and new _B, "_B".compareToIgnoreCase("_A") is positive, so _A is absent from the
     * new file and only the original cursor moves. The opposite result moves only the new cursor,
     * and equal IDs compare properties and advance both.
     */
    protected void compareRdfIDs(String className, String oID) {
        logger.entering(RDFDiffWorker.className, "compareRdfIDs");
        
        String nID = getAttribute(newCurrentNode, "rdf:ID");
        
        if (nID.compareToIgnoreCase(oID) > 0) {  // original instance is missing from the new file
            logger.finest(RDFDiffWorker.className+"::compareRdfIDs("+oID+"): found later ID ["+ nID + "], deleting original node.");
            deletedNodes.add(originalCurrentNode.cloneNode(true));
            originalCurrentNode = getNextElement(originalCurrentNode);
        } else if (nID.compareToIgnoreCase(oID) < 0) {  // new instance is missing from the original file
            logger.finest(RDFDiffWorker.className+"::compareRdfIDs("+oID+"): found earlier ID: ["+ nID + "] < ["+oID+"], adding new node.");
            addedNodes.add(newCurrentNode.cloneNode(true));
            newCurrentNode = getNextElement(newCurrentNode);
        } else {
            logger.finest(RDFDiffWorker.className+"::compareRdfIDs("+oID+"): found matching ID, now comparing properties.");
            compareInstance(originalCurrentNode, newCurrentNode);
            
            originalCurrentNode = getNextElement(originalCurrentNode);
            newCurrentNode = getNextElement(newCurrentNode);
        }
        logger.exiting(RDFDiffWorker.className, "compareRdfIDs");
    }

    /**
     * Shallow clones keep the element and its attributes, including rdf:ID, but no children, and
     * collect only the differing properties. A clone is kept only if something was appended, so an
     * unchanged instance leaves no trace.
     */
    protected void compareInstance(Node oSubNode, Node nSubNode) {
        logger.entering(RDFDiffWorker.className, "compareInstance");
        
        Node modNodeOriginal = oSubNode.cloneNode(false);
        Node modNodeNew = nSubNode.cloneNode(false);

        // The property cursors are reset here for each instance pair and advanced by
        // compareInstanceProperty and comparePropertyValues.
        this.originalPropertyNode = getFirstElement(oSubNode);
        this.newPropertyNode = getFirstElement(nSubNode);
        
        while (originalPropertyNode != null || newPropertyNode != null) {   // with no original properties (left), compareInstanceProperty adds the new ones
            compareInstanceProperty(modNodeOriginal, modNodeNew);
        }

        if (modNodeOriginal.hasChildNodes()) {
        	modifiedNodesOriginal.add(replaceModifiedNodeID((Element)modNodeOriginal));
        }
        if (modNodeNew.hasChildNodes()) {
           	modifiedNodesNew.add(replaceModifiedNodeID((Element)modNodeNew));
        }
        logger.exiting(RDFDiffWorker.className, "compareInstance");
    }

    /**
     * Mirrors compareClasses one level down. Same-named pairs go to comparePropertyValues, and
     * original properties sorting before the new one go to the original clone. New properties
     * sorting before the captured name go to the new clone.
     */
    protected void compareInstanceProperty(Node modNodeOriginal, Node modNodeNew) {
        logger.entering(RDFDiffWorker.className, "compareInstanceProperty");
        // Captured once so the loop covers a run of repeated properties with this name, such as
        // several references; empty once the original side is exhausted.
        String originalPropertyName = (originalPropertyNode != null) ? originalPropertyNode.getNodeName() : "";
        while (originalPropertyNode != null && originalPropertyName.equals(originalPropertyNode.getNodeName())) {
            if (newPropertyNode == null) {
                logger.finest(RDFDiffWorker.className+"::compareInstanceProperty: no more new nodes found, so add deleted node "+originalPropertyName);
                modNodeOriginal.appendChild(originalPropertyNode.cloneNode(true));
                originalPropertyNode = getNextElement(originalPropertyNode);
            } else if (originalPropertyNode.getNodeName().equals(newPropertyNode.getNodeName())) {
                logger.finest(RDFDiffWorker.className+"::compareInstanceProperty: matched property name ["+originalPropertyNode.getNodeName()+"]");

                comparePropertyValues(modNodeOriginal, modNodeNew);

            } else if (compareNames(originalPropertyNode.getNodeName(), newPropertyNode.getNodeName()) < 0) {
                logger.finest(RDFDiffWorker.className+"::compareInstanceProperty: found deleted node "+originalPropertyNode.getNodeName());
                modNodeOriginal.appendChild(originalPropertyNode.cloneNode(true));
                originalPropertyNode = getNextElement(originalPropertyNode);
            } else {
                logger.finest(RDFDiffWorker.className+"::compareInstanceProperty: original "+originalPropertyName+", new "+newPropertyNode.getNodeName()+" (no action)");
                // the new property sorts first; it is handled by the loop below
                break;
            }
        }
        while (newPropertyNode != null && compareNames(originalPropertyName, newPropertyNode.getNodeName()) > 0) {   // new properties sorting before this one are added
            logger.finest(RDFDiffWorker.className+"::compareInstanceProperty: found new node "+newPropertyNode.getNodeName());
            modNodeNew.appendChild(newPropertyNode.cloneNode(true));
            newPropertyNode = getNextElement(newPropertyNode);
        }
        // With no original properties left, the remaining new ones are all additions.
        if (originalPropertyNode == null) {
            while (newPropertyNode != null) {
                logger.finest(RDFDiffWorker.className+"::compareInstanceProperty("+originalPropertyName+"): found new node "+newPropertyNode.getNodeName());
                modNodeNew.appendChild(newPropertyNode.cloneNode(true));
                newPropertyNode = getNextElement(newPropertyNode);
            }
        }
        logger.exiting(RDFDiffWorker.className, "compareInstanceProperty");
    }

    /**
     * Same-named properties are paired by rdf:resource, compared ignoring case, which is empty for
     * literal properties. A later new resource sends the original value alone to the original
     * clone; an earlier one sends the new value alone to the new clone. Equal resources compare
     * text exactly, so an original text T1 against a new text T2 puts one copy in each clone.
     */
    protected void comparePropertyValues(Node modNodeOriginal, Node modNodeNew) {
        logger.entering(RDFDiffWorker.className, "comparePropertyValues");

        String oPropertyValue = getAttribute(originalPropertyNode, "rdf:resource");
        String nPropertyValue = getAttribute(newPropertyNode, "rdf:resource");
        if (nPropertyValue.compareToIgnoreCase(oPropertyValue) > 0) {  // original value is missing from the new file
            logger.finest(RDFDiffWorker.className+"::comparePropertyValues: for ["+oPropertyValue+"] found later ID ["+ nPropertyValue + "], deleting original node.");
            modNodeOriginal.appendChild(originalPropertyNode.cloneNode(true));
            originalPropertyNode = getNextElement(originalPropertyNode);
        } else if (nPropertyValue.compareToIgnoreCase(oPropertyValue) < 0) {  // new value is missing from the original file
            logger.finest(RDFDiffWorker.className+"::comparePropertyValues: for ["+oPropertyValue+"] found earlier ID ["+ nPropertyValue + "], adding new node.");
            modNodeNew.appendChild(newPropertyNode.cloneNode(true));
            newPropertyNode = getNextElement(newPropertyNode);
        } else {
            logger.finest(RDFDiffWorker.className+"::comparePropertyValues: for ["+oPropertyValue+"] found matching ID, now comparing value.");
            String oValue = originalPropertyNode.getTextContent();
            String nValue = newPropertyNode.getTextContent();

            if (!oValue.equals(nValue)) {    
                logger.finest(RDFDiffWorker.className+"::comparePropertyValues: for ["+oPropertyValue+"] content is not equal ["+oValue + "] != ["+nValue+"]");
                modNodeOriginal.appendChild(originalPropertyNode.cloneNode(true));    // still pairing with its new form
                modNodeNew.appendChild(newPropertyNode.cloneNode(true));
            }
            originalPropertyNode = getNextElement(originalPropertyNode);
            newPropertyNode = getNextElement(newPropertyNode);
        }
        logger.exiting(RDFDiffWorker.className, "comparePropertyValues");
	}

	/**
	 * Returns null when the walk found nothing. Otherwise it builds an rdf:RDF root holding a
	 * dm:DifferenceModel. Its forward differences list added instances, then new forms of modified
	 * ones; its reverse differences list deleted instances, then original forms. The document is
	 * returned as text formatted through formatFile.
	 */
	protected String buildRDFFile(String description) throws Exception {
        logger.entering(RDFDiffWorker.className, "buildRDFFile");

        String result = null;
        if (addedNodes.isEmpty() && modifiedNodesNew.isEmpty() && modifiedNodesOriginal.isEmpty() && deletedNodes.isEmpty()) {
            logger.finest(RDFDiffWorker.className+"::buildRDFFile: no changes found.");
            logger.exiting(RDFDiffWorker.className, "buildRDFFile");
            return result;
        }
        
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document diffRDF = builder.newDocument();
        
        // The namespace declarations are written as ordinary attributes; passing the document as
        // parent makes this element the root that the final transform starts from.
        Node rdfNode = createAndAddNode("rdf:RDF", rdfNS, new String[][] {{"xmlns:rdf", rdfNS}, {"xmlns:cim", cimNS}, {"xmlns:dm", dmNS}}, null, diffRDF, diffRDF);
        Node modelNode = createAndAddNode("dm:DifferenceModel", dmNS, new String[][] {{"about", ""}}, null, rdfNode, diffRDF);

        createAndAddNode("dm:Network.description", dmNS, null, (description!=null?description:""), modelNode, diffRDF);
        createAndAddNode("dm:Network.createdBy", dmNS, null, RDFDiffWorker.className, modelNode, diffRDF);

        createAndAddNode("dm:preconditions", dmNS, new String[][] {{"parseType", "Statements"}}, null, modelNode, diffRDF);

        Node difference = createAndAddNode("dm:forwardDifferences", dmNS, new String[][] { {"parseType", "Statements"}}, null, modelNode, diffRDF);
        // adoptNode moves each copy out of its sorted source document into this one, since DOM
        // rejects appending a node owned by another document.
        for (Node node : addedNodes) {
            difference.appendChild(diffRDF.adoptNode(node));
        }
        for (Node node : modifiedNodesNew) {
            difference.appendChild(diffRDF.adoptNode(node));
        }

        difference = createAndAddNode("dm:reverseDifferences", dmNS, new String[][] {{"parseType", "Statements"}}, null, modelNode, diffRDF);
        for (Node node : deletedNodes) {
            difference.appendChild(diffRDF.adoptNode(node));
        }
        for (Node node : modifiedNodesOriginal) {
            difference.appendChild(diffRDF.adoptNode(node));
        }

        StringWriter sw = new StringWriter();
        TransformerFactory tfactory = TransformerFactory.newInstance();
        Transformer transformer = tfactory.newTemplates(new StreamSource(this.getClass().getClassLoader().getResourceAsStream(formatFile))).newTransformer();
        transformer.transform(new DOMSource(diffRDF.getFirstChild()), new StreamResult(sw));
        result = sw.toString();
        
        logger.exiting(RDFDiffWorker.className, "buildRDFFile");
        return result;
	}
	
	/**
	 * Creates an element in the given namespace, sets attributes from name and value rows, adds
	 * text when contents is non-null, then appends it to parent and returns it. A row without
	 * exactly two entries stops attribute setting, so it and all later rows are ignored.
	 */
	protected Node createAndAddNode(String name, String namespace, String[][] attributes, String contents, Node parent, Document doc) {
	    Element element = doc.createElementNS(namespace, name);
	    if (attributes != null) {
	        // set attributes on element
	        for (int i=0; i<attributes.length; i++) {
	            if (attributes[i].length != 2) {
	                logger.finest(RDFDiffWorker.className+"::createAndAddNode: invalid attribute row");
	                break;
	            }
	            element.setAttribute(attributes[i][0], attributes[i][1]);
            }
        }
	    
	    if (contents != null) {
	        element.appendChild(doc.createTextNode(contents));
	    }
	    
	    parent.appendChild(element);
	    return element;
	}
	
	/**
	 * Turns a modified instance from a definition into a reference: rdf:ID="_T1" becomes
	 * rdf:about="#_T1". A missing attribute gives an empty string, which leaves the element
	 * unchanged.
	 */
	protected Element replaceModifiedNodeID(Element modifiedNode) {
	    String id = modifiedNode.getAttribute("rdf:ID");
	    if (id != null && !id.isEmpty()) {
	        modifiedNode.removeAttribute("rdf:ID");
	        modifiedNode.setAttribute("rdf:about", "#" + id);
	    }
	    return modifiedNode;
	}
}
