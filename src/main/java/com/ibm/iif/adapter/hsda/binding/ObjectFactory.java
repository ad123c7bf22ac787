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
     * Create an instance of {@link Read }
     *
     */
    public Read createRead()
    {
        return new Read();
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
     * Create an instance of {@link Subscribe }
     *
     */
    public Subscribe createSubscribe()
    {
        return new Subscribe();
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
     * Create an instance of {@link WriteResponse }
     *
     */
    public WriteResponse createWriteResponse()
    {
        return new WriteResponse();
    }

}
