<?xml version="1.0" encoding="UTF-8"?>
<!--
	Formats the CIM difference model that RDFDiffWorker builds: one element a line,
	indented, in UTF-8. The worker writes the about and parseType attributes of the
	dm: elements, and the rdf:about of the modified instances, without a namespace;
	they are written here as the RDF attributes rdf:about and rdf:parseType.
	Whitespace between elements is dropped; text values are kept as they are.
-->
<xsl:stylesheet version="1.0"
	xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
	xmlns:rdf="http://www.w3.org/1999/02/22-rdf-syntax-ns#"
	xmlns:xalan="http://xml.apache.org/xslt"
	exclude-result-prefixes="xalan">

	<xsl:output method="xml" encoding="UTF-8" indent="yes" xalan:indent-amount="2"/>

	<xsl:template match="/">
		<xsl:text>&#10;</xsl:text>
		<xsl:apply-templates select="node()"/>
	</xsl:template>

	<xsl:template match="*">
		<xsl:copy>
			<xsl:apply-templates select="@*"/>
			<xsl:apply-templates select="node()"/>
		</xsl:copy>
	</xsl:template>

	<xsl:template match="@*">
		<xsl:copy/>
	</xsl:template>

	<xsl:template match="@*[namespace-uri() = '' and (name() = 'about' or name() = 'parseType' or name() = 'rdf:about')]">
		<xsl:attribute name="rdf:{local-name()}">
			<xsl:value-of select="."/>
		</xsl:attribute>
	</xsl:template>

	<xsl:template match="text()[normalize-space() = '' and ../*]"/>

	<xsl:template match="comment() | processing-instruction()">
		<xsl:copy/>
	</xsl:template>

</xsl:stylesheet>
