package com.ibm.iif.adapter.tsda.binding;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory
{

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ibm.iif.adapter.tsda.binding
     *
     */
    public ObjectFactory()
    {
    }

    /**
     * Create an instance of {@link RequestAnnotationList }
     *
     */
    public RequestAnnotationList createRequestAnnotationList()
    {
        return new RequestAnnotationList();
    }

    /**
     * Create an instance of {@link ArrayOfString }
     *
     */
    public ArrayOfString createArrayOfString()
    {
        return new ArrayOfString();
    }

    /**
     * Create an instance of {@link InsertAnnotationResponse }
     *
     */
    public InsertAnnotationResponse createInsertAnnotationResponse()
    {
        return new InsertAnnotationResponse();
    }

    /**
     * Create an instance of {@link Aggregate }
     *
     */
    public Aggregate createAggregate()
    {
        return new Aggregate();
    }

    /**
     * Create an instance of {@link DeleteRaw }
     *
     */
    public DeleteRaw createDeleteRaw()
    {
        return new DeleteRaw();
    }

    /**
     * Create an instance of {@link ArrayOfShort }
     *
     */
    public ArrayOfShort createArrayOfShort()
    {
        return new ArrayOfShort();
    }

    /**
     * Create an instance of {@link ArrayOfInt }
     *
     */
    public ArrayOfInt createArrayOfInt()
    {
        return new ArrayOfInt();
    }

    /**
     * Create an instance of {@link ArrayOfUnsignedLong }
     *
     */
    public ArrayOfUnsignedLong createArrayOfUnsignedLong()
    {
        return new ArrayOfUnsignedLong();
    }

    /**
     * Create an instance of {@link GetItemAttributesResponse }
     *
     */
    public GetItemAttributesResponse createGetItemAttributesResponse()
    {
        return new GetItemAttributesResponse();
    }

    /**
     * Create an instance of {@link ArrayOfDateTime }
     *
     */
    public ArrayOfDateTime createArrayOfDateTime()
    {
        return new ArrayOfDateTime();
    }

    /**
     * Create an instance of {@link ReadModified }
     *
     */
    public ReadModified createReadModified()
    {
        return new ReadModified();
    }

    /**
     * Create an instance of {@link ReadAnnotations }
     *
     */
    public ReadAnnotations createReadAnnotations()
    {
        return new ReadAnnotations();
    }

    /**
     * Create an instance of {@link Replace }
     *
     */
    public Replace createReplace()
    {
        return new Replace();
    }

    /**
     * Create an instance of {@link ReadAttribute }
     *
     */
    public ReadAttribute createReadAttribute()
    {
        return new ReadAttribute();
    }

    /**
     * Create an instance of {@link ModifiedItemValue }
     *
     */
    public ModifiedItemValue createModifiedItemValue()
    {
        return new ModifiedItemValue();
    }

    /**
     * Create an instance of {@link GetStatus }
     *
     */
    public GetStatus createGetStatus()
    {
        return new GetStatus();
    }

    /**
     * Create an instance of {@link ItemValue }
     *
     */
    public ItemValue createItemValue()
    {
        return new ItemValue();
    }

    /**
     * Create an instance of {@link ArrayOfAnyType }
     *
     */
    public ArrayOfAnyType createArrayOfAnyType()
    {
        return new ArrayOfAnyType();
    }

    /**
     * Create an instance of {@link ReadRequestItemList }
     *
     */
    public ReadRequestItemList createReadRequestItemList()
    {
        return new ReadRequestItemList();
    }

    /**
     * Create an instance of {@link InsertAnnotations }
     *
     */
    public InsertAnnotations createInsertAnnotations()
    {
        return new InsertAnnotations();
    }

    /**
     * Create an instance of {@link Annotation }
     *
     */
    public Annotation createAnnotation()
    {
        return new Annotation();
    }

    /**
     * Create an instance of {@link ArrayOfUnsignedInt }
     *
     */
    public ArrayOfUnsignedInt createArrayOfUnsignedInt()
    {
        return new ArrayOfUnsignedInt();
    }

    /**
     * Create an instance of {@link ReadAnnotaionsResponse }
     *
     */
    public ReadAnnotaionsResponse createReadAnnotaionsResponse()
    {
        return new ReadAnnotaionsResponse();
    }

    /**
     * Create an instance of {@link DeleteAtTime }
     *
     */
    public DeleteAtTime createDeleteAtTime()
    {
        return new DeleteAtTime();
    }

    /**
     * Create an instance of {@link ReadAtTime }
     *
     */
    public ReadAtTime createReadAtTime()
    {
        return new ReadAtTime();
    }

    /**
     * Create an instance of {@link GetStatusResponse }
     *
     */
    public GetStatusResponse createGetStatusResponse()
    {
        return new GetStatusResponse();
    }

    /**
     * Create an instance of {@link GetAggregates }
     *
     */
    public GetAggregates createGetAggregates()
    {
        return new GetAggregates();
    }

    /**
     * Create an instance of {@link UpdateResponse }
     *
     */
    public UpdateResponse createUpdateResponse()
    {
        return new UpdateResponse();
    }

    /**
     * Create an instance of {@link UpdateRequestItemList }
     *
     */
    public UpdateRequestItemList createUpdateRequestItemList()
    {
        return new UpdateRequestItemList();
    }

    /**
     * Create an instance of {@link RequestOptions }
     *
     */
    public RequestOptions createRequestOptions()
    {
        return new RequestOptions();
    }

    /**
     * Create an instance of {@link ReadProcessed }
     *
     */
    public ReadProcessed createReadProcessed()
    {
        return new ReadProcessed();
    }

    /**
     * Create an instance of {@link ReadModifiedResponse }
     *
     */
    public ReadModifiedResponse createReadModifiedResponse()
    {
        return new ReadModifiedResponse();
    }

    /**
     * Create an instance of {@link ReadRaw }
     *
     */
    public ReadRaw createReadRaw()
    {
        return new ReadRaw();
    }

    /**
     * Create an instance of {@link ArrayOfUnsignedShort }
     *
     */
    public ArrayOfUnsignedShort createArrayOfUnsignedShort()
    {
        return new ArrayOfUnsignedShort();
    }

    /**
     * Create an instance of {@link ReadRequestItem }
     *
     */
    public ReadRequestItem createReadRequestItem()
    {
        return new ReadRequestItem();
    }

    /**
     * Create an instance of {@link ReplyItemList }
     *
     */
    public ReplyItemList createReplyItemList()
    {
        return new ReplyItemList();
    }

    /**
     * Create an instance of {@link HDAItem }
     *
     */
    public HDAItem createHDAItem()
    {
        return new HDAItem();
    }

    /**
     * Create an instance of {@link ModifiedHDAItem }
     *
     */
    public ModifiedHDAItem createModifiedHDAItem()
    {
        return new ModifiedHDAItem();
    }

    /**
     * Create an instance of {@link ArrayOfBoolean }
     *
     */
    public ArrayOfBoolean createArrayOfBoolean()
    {
        return new ArrayOfBoolean();
    }

    /**
     * Create an instance of {@link OPCQuality }
     *
     */
    public OPCQuality createOPCQuality()
    {
        return new OPCQuality();
    }

    /**
     * Create an instance of {@link ArrayOfByte }
     *
     */
    public ArrayOfByte createArrayOfByte()
    {
        return new ArrayOfByte();
    }

    /**
     * Create an instance of {@link OPCError }
     *
     */
    public OPCError createOPCError()
    {
        return new OPCError();
    }

    /**
     * Create an instance of {@link ItemAttribute }
     *
     */
    public ItemAttribute createItemAttribute()
    {
        return new ItemAttribute();
    }

    /**
     * Create an instance of {@link ArrayOfFloat }
     *
     */
    public ArrayOfFloat createArrayOfFloat()
    {
        return new ArrayOfFloat();
    }

    /**
     * Create an instance of {@link Insert }
     *
     */
    public Insert createInsert()
    {
        return new Insert();
    }

    /**
     * Create an instance of {@link ArrayOfLong }
     *
     */
    public ArrayOfLong createArrayOfLong()
    {
        return new ArrayOfLong();
    }

    /**
     * Create an instance of {@link UpdateRequestItem }
     *
     */
    public UpdateRequestItem createUpdateRequestItem()
    {
        return new UpdateRequestItem();
    }

    /**
     * Create an instance of {@link ArrayOfDecimal }
     *
     */
    public ArrayOfDecimal createArrayOfDecimal()
    {
        return new ArrayOfDecimal();
    }

    /**
     * Create an instance of {@link ItemAnnotation }
     *
     */
    public ItemAnnotation createItemAnnotation()
    {
        return new ItemAnnotation();
    }

    /**
     * Create an instance of {@link ReplyBase }
     *
     */
    public ReplyBase createReplyBase()
    {
        return new ReplyBase();
    }

    /**
     * Create an instance of {@link GetItemAttributes }
     *
     */
    public GetItemAttributes createGetItemAttributes()
    {
        return new GetItemAttributes();
    }

    /**
     * Create an instance of {@link ModifiedReplyItemList }
     *
     */
    public ModifiedReplyItemList createModifiedReplyItemList()
    {
        return new ModifiedReplyItemList();
    }

    /**
     * Create an instance of {@link ServerStatus }
     *
     */
    public ServerStatus createServerStatus()
    {
        return new ServerStatus();
    }

    /**
     * Create an instance of {@link ReplyAnnotationList }
     *
     */
    public ReplyAnnotationList createReplyAnnotationList()
    {
        return new ReplyAnnotationList();
    }

    /**
     * Create an instance of {@link ReadResponse }
     *
     */
    public ReadResponse createReadResponse()
    {
        return new ReadResponse();
    }

    /**
     * Create an instance of {@link GetAggregatesResponse }
     *
     */
    public GetAggregatesResponse createGetAggregatesResponse()
    {
        return new GetAggregatesResponse();
    }

    /**
     * Create an instance of {@link InsertReplace }
     *
     */
    public InsertReplace createInsertReplace()
    {
        return new InsertReplace();
    }

    /**
     * Create an instance of {@link ArrayOfDouble }
     *
     */
    public ArrayOfDouble createArrayOfDouble()
    {
        return new ArrayOfDouble();
    }

}
