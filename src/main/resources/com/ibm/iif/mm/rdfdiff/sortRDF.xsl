<?xml version="1.0" encoding="UTF-8"?>
<!--
	Sorts a CIM RDF file for RDFDiffWorker, in the order its comparisons walk:
	  - the instances (children of rdf:RDF) by class (element name), then by rdf:ID;
	  - the properties of each instance by name, then by rdf:resource, then by text.
	Names, IDs and resources are compared as String.compareToIgnoreCase does, with
	String.compareTo breaking the tie between names that differ only in letter case.
	An xsl:sort on the text itself would use a locale collator, which orders
	punctuation and spaces differently, so each string is first turned into a key of
	two-digit character codes (printable ASCII in code order; any other character
	sorts after them as 99); keys of digits alone sort in code order.
	Whitespace between the elements is dropped; the prefixes of the input are kept,
	as the worker reads the attributes rdf:ID and rdf:resource by these names.
-->
<xsl:stylesheet version="1.0"
	xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
	xmlns:rdf="http://www.w3.org/1999/02/22-rdf-syntax-ns#"
	xmlns:exsl="http://exslt.org/common"
	exclude-result-prefixes="exsl">

	<xsl:output method="xml" encoding="UTF-8"/>

	<!-- printable ASCII in code order, with the upper-case letters folded to lower case -->
	<xsl:variable name="folded"> !&quot;#$%&amp;&apos;()*+,-./0123456789:;&lt;=&gt;?@[\]^_`abcdefghijklmnopqrstuvwxyz{|}~</xsl:variable>
	<!-- printable ASCII in code order -->
	<xsl:variable name="exact"> !&quot;#$%&amp;&apos;()*+,-./0123456789:;&lt;=&gt;?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\]^_`abcdefghijklmnopqrstuvwxyz{|}~</xsl:variable>
	<xsl:variable name="upper">ABCDEFGHIJKLMNOPQRSTUVWXYZ</xsl:variable>
	<xsl:variable name="lower">abcdefghijklmnopqrstuvwxyz</xsl:variable>

	<xsl:template match="/">
		<xsl:apply-templates select="*"/>
	</xsl:template>

	<!-- rdf:RDF: its instances, sorted -->
	<xsl:template match="/*">
		<xsl:copy>
			<xsl:copy-of select="@*"/>
			<xsl:variable name="keyed">
				<xsl:for-each select="*">
					<key>
						<xsl:call-template name="keys">
							<xsl:with-param name="first" select="name()"/>
							<xsl:with-param name="second" select="string(@rdf:ID)"/>
						</xsl:call-template>
						<xsl:apply-templates select="." mode="instance"/>
					</key>
				</xsl:for-each>
			</xsl:variable>
			<xsl:for-each select="exsl:node-set($keyed)/key">
				<xsl:sort select="@a"/>
				<xsl:sort select="@b"/>
				<xsl:sort select="@c"/>
				<xsl:sort select="@d"/>
				<xsl:copy-of select="*"/>
			</xsl:for-each>
		</xsl:copy>
	</xsl:template>

	<!-- an instance: its properties, sorted -->
	<xsl:template match="*" mode="instance">
		<xsl:copy>
			<xsl:copy-of select="@*"/>
			<xsl:variable name="keyed">
				<xsl:for-each select="*">
					<key>
						<xsl:call-template name="keys">
							<xsl:with-param name="first" select="name()"/>
							<xsl:with-param name="second" select="string(@rdf:resource)"/>
						</xsl:call-template>
						<xsl:copy-of select="."/>
					</key>
				</xsl:for-each>
			</xsl:variable>
			<xsl:for-each select="exsl:node-set($keyed)/key">
				<xsl:sort select="@a"/>
				<xsl:sort select="@b"/>
				<xsl:sort select="@c"/>
				<xsl:sort select="string(*)"/>
				<xsl:copy-of select="*"/>
			</xsl:for-each>
		</xsl:copy>
	</xsl:template>

	<!-- a: name folded, b: name exact, c: second string folded, d: second string exact -->
	<xsl:template name="keys">
		<xsl:param name="first"/>
		<xsl:param name="second"/>
		<xsl:attribute name="a">
			<xsl:call-template name="codes">
				<xsl:with-param name="text" select="translate($first, $upper, $lower)"/>
				<xsl:with-param name="alphabet" select="$folded"/>
			</xsl:call-template>
		</xsl:attribute>
		<xsl:attribute name="b">
			<xsl:call-template name="codes">
				<xsl:with-param name="text" select="$first"/>
				<xsl:with-param name="alphabet" select="$exact"/>
			</xsl:call-template>
		</xsl:attribute>
		<xsl:attribute name="c">
			<xsl:call-template name="codes">
				<xsl:with-param name="text" select="translate($second, $upper, $lower)"/>
				<xsl:with-param name="alphabet" select="$folded"/>
			</xsl:call-template>
		</xsl:attribute>
		<xsl:attribute name="d">
			<xsl:call-template name="codes">
				<xsl:with-param name="text" select="$second"/>
				<xsl:with-param name="alphabet" select="$exact"/>
			</xsl:call-template>
		</xsl:attribute>
	</xsl:template>

	<!-- each character as its two-digit position in the alphabet (from 01), or 99 -->
	<xsl:template name="codes">
		<xsl:param name="text"/>
		<xsl:param name="alphabet"/>
		<xsl:if test="$text != ''">
			<xsl:variable name="char" select="substring($text, 1, 1)"/>
			<xsl:choose>
				<xsl:when test="contains($alphabet, $char)">
					<xsl:value-of select="format-number(string-length(substring-before($alphabet, $char)) + 1, '00')"/>
				</xsl:when>
				<xsl:otherwise>99</xsl:otherwise>
			</xsl:choose>
			<xsl:call-template name="codes">
				<xsl:with-param name="text" select="substring($text, 2)"/>
				<xsl:with-param name="alphabet" select="$alphabet"/>
			</xsl:call-template>
		</xsl:if>
	</xsl:template>

</xsl:stylesheet>
