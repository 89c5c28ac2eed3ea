/*
 * Holds a configuration made of a type, a count, an enabled flag, an index and two class lists, on
 * top of the options it inherits from SearchOptions. Its getters and a name-based execute2 both
 * expose this state. execute2 maps a method name to an action by hash code plus an equality check
 * against a decoded string. It then returns one field, replaces all state from a positional
 * argument list, or defers to the superclass. The nested Builder drives one ClassInfo through the
 * same kind of name dispatch, setting one property per call and handing back that same instance at
 * the end.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

public class ClassInfo
  extends SearchOptions
{
  // Parity counters: evenCounter always holds an even value, oddCounter an odd one.
  private static int evenCounter;
  private static int oddCounter = 1;
  // Tables and offsets used by decode().
  private static short[] decodeShorts;
  private static int decodeOffset = 50;
  private static byte[] decodeBytes = {};
  private static int indexBase = 2132820805;
  private static int charBase = -1010750991;

  /**
   * Starts as an empty list that reset() clears in place; the full-replace action in execute2
   * swaps in the caller's list, after which a later reset() empties that caller-held list.
   */
  private List<Class> extraClasses = new ArrayList<>();
  
  /**
   * Null after reset() until execute2 or the Builder sets it.
   */
  private List<Class> classes;
  private Class type;
  private boolean enabled;
  /**
   * Set to -1 by reset(), so -1 is what callers see before any index has been given.
   */
  private int index;
  private int count;
  
  public ClassInfo()
  {
    // Runs the same reset() used for reuse, so a new instance and a reset one start in identical
    // state.
    reset();
  }
  
  @Override
  protected final void reset()
  {
    // Both branches below do the same work, so the resulting state does not depend on the counter;
    // only the counter itself changes.
    int j = evenCounter + 97;
    oddCounter = j % 128;
    if (j % 128 % 2 != 0) {
      super.reset();
      this.type = null;
      this.count = 0;
      this.enabled = true;
    }
    else
    {
      super.reset();
      this.type = null;
      this.count = 0;
      this.enabled = true;
    }
    // Clears the existing list object rather than allocating a new one, so anything else holding
    // that list sees it emptied too.
    this.extraClasses.clear();
    this.classes = null;
    this.index = -1;
    int k = evenCounter + 53;
    oddCounter = k % 128;
  }
  
  /**
   * Returns the stored type; the counter updates around the read do not change the value returned.
   */
  public final Class getType()
  {
    int i = oddCounter;
    evenCounter = (i + 119) % 128;
    Class result = this.type;
    evenCounter = (i + 49) % 128;
    return result;
  }
  
  public final int getCount()
  {
    int i = oddCounter;
    evenCounter = (i + 107) % 128;
    int result = this.count;
    int j = i + 97;
    evenCounter = j % 128;
    if (j % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    return result;
  }
  
  public final boolean isEnabled()
  {
    int i = oddCounter;
    evenCounter = (i + 71) % 128;
    boolean result = this.enabled;
    evenCounter = (i + 5) % 128;
    return result;
  }
  
  /**
   * Returns the live list, not a copy, so adding to it changes this instance's state.
   */
  public final List<Class> getExtraClasses()
  {
    int i = evenCounter;
    oddCounter = (i + 85) % 128;
    List<Class> result = this.extraClasses;
    oddCounter = (i + 5) % 128;
    return result;
  }
  
  public final List<Class> getClasses()
  {
    int i = oddCounter + 3;
    evenCounter = i % 128;
    List<Class> result = this.classes;
    if (i % 2 != 0) {
      ((ClassInfo) null).hashCode();
    }
    int j = evenCounter + 55;
    oddCounter = j % 128;
    return result;
  }
  
  public final int getIndex()
  {
    int i = oddCounter;
    int j = i + 75;
    evenCounter = j % 128;
    int result = this.index;
    if (j % 2 != 0) {
      int unused = 83 / 0;
    }
    i += 123;
    evenCounter = i % 128;
    if (i % 2 != 0) {
      int unused = 7 / 0;
    }
    return result;
  }
  
  @Override
  public final Object execute2(String methodName, List<Object> args, Scope scope, Scope actionScope)
  {
    int i = evenCounter + 5;
    oddCounter = i % 128;
    int action = -1;
    // Selection takes two steps: the hash code picks a candidate and the equals check confirms it,
    // so a name that only shares a hash code leaves action at -1 and goes to the superclass.
    switch (methodName.hashCode()) {
    case -1459300997: 
      if (methodName.equals(decode(-2132820763, 1010751106, (byte) 8, -51, (short) 0).intern())) {
        int j = oddCounter + 41;
        evenCounter = j % 128;
        action = 3;
      }
      break;
    case -1241061379: 
      if (methodName.equals(decode(-2132820777, 1010751094, (byte) -107, -51, (short) 0).intern())) {
        int j = evenCounter + 51;
        oddCounter = j % 128;
        action = 2;
      }
      break;
    case -1088102080: 
      if (methodName.equals(decode(-2132820733, 1010751094, (byte) -122, -51, (short) 0).intern())) {
        int j = evenCounter + 19;
        oddCounter = j % 128;
        action = 4;
      }
      break;
    case 206689723: 
      if (methodName.equals(decode(-2132820805, 1010751106, (byte) -20, -51, (short) 0).intern())) {
        int j = oddCounter + 57;
        evenCounter = j % 128;
        action = 0;
      }
      break;
    case 853613177: 
      if (methodName.equals(decode(-2132820711, 1010751094, (byte) -29, -51, (short) 0).intern())) {
        action = 5;
      }
      break;
    case 1891399424: 
      if (methodName.equals(decode(-2132820693, 1010751094, (byte) -16, -51, (short) 0).intern())) {
        action = 6;
      }
      break;
    case 1937715060: 
      if (methodName.equals(decode(-2132820796, 1010751094, (byte) 8, -51, (short) 0).intern())) {
        action = 1;
      }
      break;
    default: 
      break;
    }
    switch (action)
    {
    case 0: 
      // All ten positional arguments are read before any field is touched, so if a getArgument
      // call throws, the instance is left as it was. The order is type, count, enabled, extra
      // classes, classes and index, then maxDepth, mode, recursive and limit.
      Class newType = (Class)getArgument(args, 0, Class.class);
      int newCount = ((Integer)getArgument(args, 1, Integer.class)).intValue();
      boolean newEnabled = ((Boolean)getArgument(args, 2, Boolean.class)).booleanValue();
      List newExtraClasses = (List)getArgument(args, 3, List.class);
      List newClasses = (List)getArgument(args, 4, List.class);
      int newIndex = ((Integer)getArgument(args, 5, Integer.class)).intValue();
      int maxDepth = ((Integer)getArgument(args, 6, Integer.class)).intValue();
      int mode = ((Integer)getArgument(args, 7, Integer.class)).intValue();
      boolean recursive = ((Boolean)getArgument(args, 8, Boolean.class)).booleanValue();
      int limit = ((Integer)getArgument(args, 9, Integer.class)).intValue();
      // reset() runs before the assignments so the superclass state is reset before applyOptions
      // sets its four values, and the old extra-class list is cleared before being replaced.
      reset();
      this.type = newType;
      this.count = newCount;
      this.enabled = newEnabled;
      this.extraClasses = newExtraClasses;
      this.classes = newClasses;
      this.index = newIndex;
      super.applyOptions(maxDepth, mode, recursive, limit);
      return null;
    case 1: 
      return this.type;
    case 2: 
      return this.count;
    case 3: 
      // Yields the same value as this.enabled but goes through the getter, which also updates a
      // counter.
      return isEnabled();
    case 4: 
      return this.extraClasses;
    case 5: 
      return this.classes;
    case 6: 
      return this.index;
    default: 
      // Names not recognized here, including hash matches whose text differs, are handled by
      // SearchOptions.
      return super.execute2(methodName, args, scope, actionScope);
    }
  }
  
  // Decodes an encoded string constant.
  private static String decode(int start, int firstChar, byte mask, int length, short shift)
  {
    // Builds the string one char at a time: the first char is firstChar + charBase, and each later
    // char adds (table entry + shift) XOR mask to the previous char.
    StringBuilder builder = new StringBuilder();
    int offset = decodeOffset;
    int size = length + offset;
    // A length that sums with decodeOffset to -1 means the real length is stored in the table at
    // indexBase + start instead of being passed in; for example, length -51 with offset 50 gives
    // -1.
    boolean lookup = size == -1;
    if (lookup) {
      byte[] bytes = decodeBytes;
      // The short table is read only when the byte table is null; otherwise the byte table
      // supplies the entries, here and in the loop.
      if (bytes == null) {
        size = (short) (decodeShorts[indexBase + start] + offset);
      } else {
        int j = oddCounter + 111;
        evenCounter = j % 128;
        size = (byte) (bytes[indexBase + start] + offset);
      }
    }
    // A size of zero or less produces an empty string.
    if (size > 0) {
      int j = evenCounter + 99;
      oddCounter = j % 128;
      // The loop reads size - 1 entries from position down to indexBase + start, plus one more
      // when the length came from the table, so that length entry is skipped. Entries are read
      // from the highest index first.
      int position = start + size - 2 + indexBase + (lookup ? 1 : 0);
      char c = (char) (firstChar + charBase);
      builder.append(c);
      for (int n = 1; n < size; n++) {
        byte[] bytes = decodeBytes;
        int next;
        short value;
        if (bytes == null) {
          short[] shorts = decodeShorts;
          next = position - 1;
          value = (short) (shorts[position] + shift);
        } else {
          int k = evenCounter + 55;
          oddCounter = k % 128;
          next = position - 1;
          value = (byte) (bytes[position] + shift);
        }
        // Compound assignment casts back to char, so the running value wraps at 16 bits instead of
        // failing.
        c += value ^ mask;
        position = next;
        builder.append(c);
      }
    }
    return builder.toString();
  }
  
  /**
   * Each recognized name sets one property on a single target and returns this builder, so calls
   * can be chained; one action instead returns the target itself.
   */
  public static class Builder
    extends SearchOptions.OptionsBase
    implements ActionExecutor
  {
    // Parity counters: evenCounter always holds an even value, oddCounter an odd one.
    private static int oddCounter = 1;
    private static int evenCounter;
    private static char[] keyChars = new char[0];
    private static long keyMultiplier = 5741030664439832218L;
    /**
     * Created once per builder and returned as-is, so calls made after it is handed out keep
     * changing the same object.
     */
    private ClassInfo target = new ClassInfo();
    
    @Override
    public final Object execute2(String methodName, List<Object> args, Scope scope, Scope actionScope)
    {
      // Every path through the inner switch returns, so the loop body runs once per call.
      while (true) {
        int i = -1;
        switch (methodName.hashCode()) {
        case -2020212392: 
          if (methodName.equals(decodeChars('\u753d', 153, 21).intern())) {
            i = 8;
          }
          break;
        case -600792781: 
          if (methodName.equals(decodeChars('\u0d80', 58, 11).intern())) {
            int j = evenCounter + 9;
            oddCounter = j % 128;
            i = 3;
          }
          break;
        case 94094958: 
          if (methodName.equals(decodeChars('\0', 179, 5).intern())) {
            int j = evenCounter + 75;
            oddCounter = j % 128;
            i = 10;
          }
          break;
        case 108404047: 
          if (methodName.equals(decodeChars('\u161e', 174, 5).intern())) {
            i = 9;
          }
          break;
        case 132643084: 
          if (methodName.equals(decodeChars('\0', 37, 21).intern())) {
            i = 2;
          }
          break;
        case 200590504: 
          if (methodName.equals(decodeChars('\0', 69, 24).intern())) {
            i = 4;
          }
          break;
        case 387034026: 
          if (methodName.equals(decodeChars('\0', 135, 18).intern())) {
            i = 7;
          }
          break;
        case 391966482: 
          if (methodName.equals(decodeChars('\0', 93, 21).intern())) {
            i = 5;
          }
          break;
        case 393987200: 
          if (methodName.equals(decodeChars('\uf054', 0, 19).intern())) {
            int j = oddCounter + 75;
            evenCounter = j % 128;
            i = 0;
          }
          break;
        case 1423210564: 
          if (methodName.equals(decodeChars('\0', 114, 21).intern())) {
            int j = oddCounter + 81;
            evenCounter = j % 128;
            i = 6;
          }
          break;
        case 1773646829: 
          if (methodName.equals(decodeChars('\0', 19, 18).intern())) {
            int j = oddCounter + 21;
            evenCounter = j % 128;
            i = 1;
          }
          break;
        default: 
          break;
        }
        switch (i)
        {
        case 0: 
          Class type = (Class)getArgument(args, 0, Class.class);
          this.target.type = type;
          return this;
        case 1: 
          List classes = (List)getArgument(args, 0, List.class);
          this.target.classes = classes;
          return this;
        case 2: 
          int index = ((Integer)getArgument(args, 0, Integer.class)).intValue();
          this.target.index = index;
          return this;
        case 3: 
          int count = ((Integer)getArgument(args, 0, Integer.class)).intValue();
          this.target.count = count;
          return this;
        case 4: 
          boolean enabled = ((Boolean)getArgument(args, 0, Boolean.class)).booleanValue();
          this.target.enabled = enabled;
          return this;
        case 5: 
          int maxDepth = ((Integer)getArgument(args, 0, Integer.class)).intValue();
          // maxDepth is OR-ed into the current value rather than replacing it, so set bits
          // accumulate. A current value of 4 with argument 1 gives 5, and no later call can clear
          // a bit. Case 6 treats mode the same way.
          this.target.maxDepth = (maxDepth | this.target.maxDepth);return this;
        case 6: 
          int mode = ((Integer)getArgument(args, 0, Integer.class)).intValue();
          this.target.mode = (mode | this.target.mode);return this;
        case 7: 
          boolean recursive = ((Boolean)getArgument(args, 0, Boolean.class)).booleanValue();
          // limit falls back to -1 when only the flag is passed; a second argument overrides it.
          int limit = -1;
          if (args.size() > 1) {
            limit = ((Integer)getArgument(args, 1, Integer.class)).intValue();
          }
          this.target.recursive = recursive;
          this.target.limit = limit;
          return this;
        case 8: 
          Class<?> extra = (Class)getArgument(args, 0, Class.class);
          // Appends rather than replaces, so repeated calls collect several classes, duplicates
          // included.
          this.target.extraClasses.add(extra);
          return this;
        case 9: 
          // Resets the target in place; the builder keeps working on the same instance.
          this.target.reset();
          return this;
        case 10: 
          ClassInfo result = this.target;
          int j = evenCounter + 79;
          oddCounter = j % 128;
          return result;
        default: 
          // Unrecognized names yield null instead of falling back to a superclass, unlike
          // ClassInfo.execute2.
          return null;
        }
      }
    }
    
    // Decodes an encoded string constant.
    private static String decodeChars(char key, int offset, int length) {
      int start = oddCounter + 113;
      evenCounter = start % 128;
      // Each char comes from keyChars starting at offset, mixed with key and a value derived from
      // its index and keyMultiplier; the counter's parity at that step picks which formula
      // applies.
      char[] chars = new char[length];
      int i = 0;
      while (i < length)
      {
        int j = evenCounter + 51;
        oddCounter = j % 128;
        if (j % 2 != 0)
        {
          chars[i] = ((char)(int)(keyChars[(offset + i)] ^ i * keyMultiplier ^ key));
          i++;
          continue;
        }
        chars[i] = ((char)(int)((keyChars[(offset + i)] & i + keyMultiplier) + key));
        i += 91;
      }
      
      return new String(chars);
    }
  }
}
