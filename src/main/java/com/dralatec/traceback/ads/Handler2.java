package com.dralatec.traceback.ads;

public abstract class Handler2
{
  public abstract Variant execute(ActionScope paramActionScope, ConnectorContext paramConnectorContext);
}
