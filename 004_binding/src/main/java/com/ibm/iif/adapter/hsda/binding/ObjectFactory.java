package com.ibm.iif.adapter.hsda.binding;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory
{

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ibm.iif.adapter.hsda.binding
     *
     */
    public ObjectFactory()
    {
    }

    /**
     * Create an instance of {@link Browse }
     *
     */
    public Browse createBrowse()
    {
        return new Browse();
    }

    /**
     * Create an instance of {@link BrowseElement }
     *
     */
    public BrowseElement createBrowseElement()
    {
        return new BrowseElement();
    }

    /**
     * Create an instance of {@link BrowseResponse }
     *
     */
    public BrowseResponse createBrowseResponse()
    {
        return new BrowseResponse();
    }

    /**
     * Create an instance of {@link GetProperties }
     *
     */
    public GetProperties createGetProperties()
    {
        return new GetProperties();
    }

    /**
     * Create an instance of {@link GetPropertiesResponse }
     *
     */
    public GetPropertiesResponse createGetPropertiesResponse()
    {
        return new GetPropertiesResponse();
    }

    /**
     * Create an instance of {@link ItemIdentifier }
     *
     */
    public ItemIdentifier createItemIdentifier()
    {
        return new ItemIdentifier();
    }

    /**
     * Create an instance of {@link ItemProperty }
     *
     */
    public ItemProperty createItemProperty()
    {
        return new ItemProperty();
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
     * Create an instance of {@link OPCError }
     *
     */
    public OPCError createOPCError()
    {
        return new OPCError();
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
     * Create an instance of {@link PropertyReplyList }
     *
     */
    public PropertyReplyList createPropertyReplyList()
    {
        return new PropertyReplyList();
    }

    /**
     * Create an instance of {@link Read }
     *
     */
    public Read createRead()
    {
        return new Read();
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
     * Create an instance of {@link ReadRequestItemList }
     *
     */
    public ReadRequestItemList createReadRequestItemList()
    {
        return new ReadRequestItemList();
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
     * Create an instance of {@link ReplyBase }
     *
     */
    public ReplyBase createReplyBase()
    {
        return new ReplyBase();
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
     * Create an instance of {@link RequestOptions }
     *
     */
    public RequestOptions createRequestOptions()
    {
        return new RequestOptions();
    }

    /**
     * Create an instance of {@link Subscribe }
     *
     */
    public Subscribe createSubscribe()
    {
        return new Subscribe();
    }

    /**
     * Create an instance of {@link SubscribeItemValue }
     *
     */
    public SubscribeItemValue createSubscribeItemValue()
    {
        return new SubscribeItemValue();
    }

    /**
     * Create an instance of {@link SubscribePolledRefreshReplyItemList }
     *
     */
    public SubscribePolledRefreshReplyItemList createSubscribePolledRefreshReplyItemList()
    {
        return new SubscribePolledRefreshReplyItemList();
    }

    /**
     * Create an instance of {@link SubscribeReplyItemList }
     *
     */
    public SubscribeReplyItemList createSubscribeReplyItemList()
    {
        return new SubscribeReplyItemList();
    }

    /**
     * Create an instance of {@link SubscribeRequestItem }
     *
     */
    public SubscribeRequestItem createSubscribeRequestItem()
    {
        return new SubscribeRequestItem();
    }

    /**
     * Create an instance of {@link SubscribeRequestItemList }
     *
     */
    public SubscribeRequestItemList createSubscribeRequestItemList()
    {
        return new SubscribeRequestItemList();
    }

    /**
     * Create an instance of {@link SubscribeResponse }
     *
     */
    public SubscribeResponse createSubscribeResponse()
    {
        return new SubscribeResponse();
    }

    /**
     * Create an instance of {@link SubscriptionCancel }
     *
     */
    public SubscriptionCancel createSubscriptionCancel()
    {
        return new SubscriptionCancel();
    }

    /**
     * Create an instance of {@link SubscriptionCancelResponse }
     *
     */
    public SubscriptionCancelResponse createSubscriptionCancelResponse()
    {
        return new SubscriptionCancelResponse();
    }

    /**
     * Create an instance of {@link SubscriptionPolledRefresh }
     *
     */
    public SubscriptionPolledRefresh createSubscriptionPolledRefresh()
    {
        return new SubscriptionPolledRefresh();
    }

    /**
     * Create an instance of {@link SubscriptionPolledRefreshResponse }
     *
     */
    public SubscriptionPolledRefreshResponse createSubscriptionPolledRefreshResponse()
    {
        return new SubscriptionPolledRefreshResponse();
    }

    /**
     * Create an instance of {@link Write }
     *
     */
    public Write createWrite()
    {
        return new Write();
    }

    /**
     * Create an instance of {@link WriteRequestItemList }
     *
     */
    public WriteRequestItemList createWriteRequestItemList()
    {
        return new WriteRequestItemList();
    }

    /**
     * Create an instance of {@link WriteResponse }
     *
     */
    public WriteResponse createWriteResponse()
    {
        return new WriteResponse();
    }

}
