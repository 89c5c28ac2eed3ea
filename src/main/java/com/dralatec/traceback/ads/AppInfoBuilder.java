package com.dralatec.traceback.ads;

public class AppInfoBuilder {
}
