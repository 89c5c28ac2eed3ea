package com.dralatec.traceback.ads;

public class AdManager {
}
