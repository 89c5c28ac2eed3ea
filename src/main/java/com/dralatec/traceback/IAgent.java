package com.dralatec.traceback;

/** What the SDK hands each network adapter. */
public interface IAgent {
}
