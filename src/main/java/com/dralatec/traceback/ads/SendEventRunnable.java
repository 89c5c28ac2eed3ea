package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class SendEventRunnable extends SafeRunnable {
    private static int op_index_send_event_runnable = 1;
    private static char op_counter_send_event_runnable = '\u932c';
    private static long op_size_send_event_runnable;
    private static int op_thread_id_send_event_runnable = 0;
    private static int op_tag_send_event_runnable = 0;
    private EventDispatcher dispatcher;
    private boolean flag;
    private String eventName;
    private JSONObject properties;
    private JSONObject extras;

    final EventDispatcher.EventCallback callback;

    SendEventRunnable(EventDispatcher dispatcher, String event, JSONObject self, JSONObject originEvent, boolean flag, EventDispatcher.EventCallback callback) {
        this.dispatcher = dispatcher;
        this.eventName = event;
        this.properties = self;
        this.extras = originEvent;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final void safeRun() throws Exception {
        int i1 = op_index_send_event_runnable + 19;
        op_tag_send_event_runnable = i1 % 128;
        if (i1 % 2 == 0) {
            if ((this.eventName.equals(decode("", '\u5bab', -1658019040, "\u0000\u0000\u0000\u0000", "").intern()) ? (char) 1 : 'd') == 1) {
                this.dispatcher.sequence++;
            }
        } else {
            boolean equals = this.eventName.equals(decode("", '\u5bab', -1658019040, "\u0000\u0000\u0000\u0000", "").intern());
            int length = ((Object[]) null).length;
            if (equals) {
                this.dispatcher.sequence++;
            }
        }
        int version = this.dispatcher.version;
        this.dispatcher.version++;
        JSONObject parent = JsonMerger.copyJson(this.properties);

        parent.put(decode("", '\u1f8c', 0, "\u0000\u0000\u0000\u0000", "").intern(), this.eventName);
        parent.put(decode("", '\u0552', 0, "\u0000\u0000\u0000\u0000", "").intern(), version);
        String result = decode("", (char) 0, -1392220092, "\u0000\u0000\u0000\u0000", "").intern();
        if ((this.extras != null ? 'U' : 30) != 30) {
            result = this.extras.optString(EventKeys.stringConstant020);
            parent.put(EventKeys.stringConstant024, this.extras.optString(EventKeys.stringConstant024, null));
            parent.put(EventKeys.stringConstant025, this.extras.optString(EventKeys.stringConstant025, null));
        }
        if (TextUtils.isEmpty(result)) {
            int i = op_tag_send_event_runnable + 3;
            op_index_send_event_runnable = i % 128;
            int i2 = i % 2;
            result = decode("", '\u7fbd', 0, "\u0000\u0000\u0000\u0000", "").intern();
        }

        parent.put(EventKeys.stringConstant021, result);
        if (!parent.has(EventKeys.stringConstant022)) {
            int i = op_tag_send_event_runnable + 63;
            op_index_send_event_runnable = i % 128;
            int i2 = i % 2;
            parent.put(EventKeys.stringConstant022, result);
        }

        JSONObject statData = this.dispatcher.buildDeviceInfo(parent, this.flag, true, this.eventName.equals(decode("", (char) 0, 1142141354, "\u0000\u0000\u0000\u0000", "").intern()));
        HandlerUtils.runOnMainThread(new NotifyEventRunnable(this, statData));
    }

    private static String decode(String key, char salt, int mask, String event, String oper) {
        char[] data = null;
        if (oper != null) {
            int i = op_tag_send_event_runnable + 111;
            op_index_send_event_runnable = i % 128;
            int i2 = i % 2;
            data = oper.toCharArray();
        }
        char[] seed = null;
        if (event != null) {
            int i = op_index_send_event_runnable + 27;
            op_tag_send_event_runnable = i % 128;
            int i2 = i % 2;
            seed = event.toCharArray();
        }
        char[] state = (key != null ? key.toCharArray() : null).clone();
        char[] keyState = seed.clone();
        state[0] = (char) (salt ^ state[0]);
        keyState[2] += (char) mask;

        int len = data.length;
        char[] code = new char[len];
        for (int i3 = 0; (i3 < len ? 1 : 0) != 0; i3++) {
            KeyStream.advance(state, keyState, i3);
            code[i3] = (char) (data[i3] ^ state[(i3 + 3) % 4] ^ op_size_send_event_runnable ^ op_thread_id_send_event_runnable ^ op_counter_send_event_runnable);
        }
        String strConstant = new String(code);
        int i6 = op_index_send_event_runnable + 65;
        op_tag_send_event_runnable = i6 % 128;
        int i7 = i6 % 2;
        return strConstant;
    }
}
