package com.dralatec.traceback.ads;

/** One item of a connector's script, with the item it extends: its functions are its own, then its parent's. */
public final class AdNode {
    private final ItemConfig item;
    private final AdNode parent;

    public AdNode(ItemConfig item, AdNode parent) {
        this.item = item;
        this.parent = parent;
    }

    public ItemConfig getItem() {
        return item;
    }

    /** The script function of the name. */
    public ActionDefinition 获取配置(String name) {
        for (AdNode node = this; node != null; node = node.parent) {
            ActionDefinition function = node.item.getLayers().get(name);
            if (function != null) {
                return function;
            }
        }
        return null;
    }
}
