package com.dralatec.traceback.ads;

public class EventReporterHolder {
}
