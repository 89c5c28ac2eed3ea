package com.dralatec.traceback.ads;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ActionDefinition {
    private static int initIndex = 1;
    private static int stepIndex;
    private static char offset = '\u0005';
    private static char[] charTable = {};
    private String name;
    private String[] aliases;
    private BlockExpression handler;

    public final String getName() {
        int i = stepIndex;
        int i2 = i + 115;
        initIndex = i2 % 128;
        String str = this.name;
        int i3 = i + 49;
        initIndex = i3 % 128;
        return str;
    }

    public ActionDefinition(String str, String str2, JSONObject jSONObject) {
        this.name = StringInterner.intern(str2);
        List mapToList = JsonMerger.mapToList(jSONObject.optJSONArray(decodeText(4, "", (byte) 110).intern()), new ArrayItemReader());
        this.aliases = new String[mapToList.size()];
        mapToList.toArray(this.aliases);
        try {
            List<Token> tokens = Resolver.tokenize(str, str2, jSONObject.optString(decodeText(4, "", (byte) 56).intern()));
            this.handler = new ExpressionParser(str, str2).parse(tokens);
        } catch (Throwable th) {
            TraceLogger.logError(str, decodeText(21, "", (byte) 27).intern() + this.name, th);
        }
    }

    public final Variant execute(Scope scriptScope, AdEventRouter adListenerRouter, List<Object> list) {
        Scope scriptScope2 = new Scope(buildParams(adListenerRouter, list, Arrays.asList(this.aliases)), scriptScope.getRoot());
        BlockExpression program = this.handler;
        if ((program != null ? '3' : 'Z') != '3') {
            TraceLogger.logError(adListenerRouter.getLogTag(), decodeText(7, "", (byte) 30).intern() + this.name + decodeText(14, "", (byte) 107).intern(), (Throwable) null);
            return null;
        }
        int i = stepIndex + 95;
        initIndex = i % 128;
        Variant execute = program.evaluate(scriptScope2, adListenerRouter);
        int i2 = initIndex + 89;
        stepIndex = i2 % 128;
        if ((i2 % 2 != 0 ? (char) 22 : ' ') != ' ') {
            int length3 = ((Object[]) null).length;
        }
        return execute;
    }

    private Map<String, Object> buildParams(AdEventRouter adListenerRouter, List<Object> list, List<String> list2) {
        int i = stepIndex + 93;
        initIndex = i % 128;
        int i2 = i % 2;
        if ((list.size() != list2.size() ? (char) 17 : 15) != 17) {
            HashMap hashMap = new HashMap();
            int i3 = stepIndex + 111;
            initIndex = i3 % 128;
            int i4 = i3 % 2;
            for (int i5 = 0; i5 < list.size(); i5++) {
                int i6 = initIndex + 103;
                stepIndex = i6 % 128;
                hashMap.put(list2.get(i5), list.get(i5));
            }
            return hashMap;
        }
        TraceLogger.logError(adListenerRouter.getLogTag(), this.name + decodeText(17, "", (byte) 68).intern() + list2.size() + decodeText(24, "", (byte) 68).intern() + list.size(), (Throwable) null);
        return null;
    }

    // Decodes an obfuscated string constant by pairs of chars looked up in a character grid.
    private static String decodeText(int length, String str, byte key) {
        char[] charArray = str != null ? str.toCharArray() : null;
        char[] table = charTable;
        char c = offset;
        char[] out = new char[length];
        if (length % 2 != 0) {
            int i1 = stepIndex + 17;
            initIndex = i1 % 128;
            if (i1 % 2 != 0) {
                length--;
                out[length] = (char) (charArray[length] - key);
            } else {
                length += 94;
                out[length] = (char) (charArray[length] % key);
            }
        }
        if (length > 1) {
            int i1 = initIndex + 95;
            stepIndex = i1 % 128;
            int i2 = i1 % 2 != 0 ? 1 : 0;
            for (; i2 < length; i2 += 2) {
                char c1 = charArray[i2];
                int i3 = i2 + 1;
                char c2 = charArray[i3];
                if (c1 == c2) {
                    int i4 = stepIndex + 121;
                    initIndex = i4 % 128;
                    if (i4 % 2 == 0) {
                        out[i2] = (char) (c1 << key);
                        out[i2 >> 0] = (char) (c2 / key);
                    } else {
                        out[i2] = (char) (c1 - key);
                        out[i3] = (char) (c2 - key);
                    }
                } else {
                    int row1 = IntOps.divide(c1, c);
                    int col1 = IntOps.remainder(c1, c);
                    int row2 = IntOps.divide(c2, c);
                    int col2 = IntOps.remainder(c2, c);
                    if (col1 == col2) {
                        int i6 = initIndex + 29;
                        stepIndex = i6 % 128;
                        int prev1 = IntOps.previousIndex(row1, c);
                        int prev2 = IntOps.previousIndex(row2, c);
                        out[i2] = table[IntOps.multiplyAdd(prev1, col1, c)];
                        out[i3] = table[IntOps.multiplyAdd(prev2, col2, c)];
                    } else if (row1 != row2) {
                        out[i2] = table[IntOps.multiplyAdd(row1, col2, c)];
                        out[i3] = table[IntOps.multiplyAdd(row2, col1, c)];
                    } else {
                        int prev1 = IntOps.previousIndex(col1, c);
                        int prev2 = IntOps.previousIndex(col2, c);
                        out[i2] = table[IntOps.multiplyAdd(row1, prev1, c)];
                        out[i3] = table[IntOps.multiplyAdd(row2, prev2, c)];
                    }
                }
            }
        }
        return new String(out);
    }
}
