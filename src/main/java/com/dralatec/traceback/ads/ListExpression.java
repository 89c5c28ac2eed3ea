/*
 * An expression node that holds an ordered, fixed array of child expressions. Evaluation resolves
 * every child against the same scope and router and collects the unwrapped values, in order, into
 * a new list wrapped in a Variant. Equality and hashing follow the array contents element by
 * element. toString puts the joined children between two delimiters made by a table-driven
 * character routine.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListExpression extends Expression {

	private Expression[] children;

	public ListExpression(List<Expression> children, Counter context) {
		super(context);
		// The list is copied into a sized array, so later changes to the caller's list do not
		// alter this node.
		this.children = new Expression[children.size()];
		children.toArray(this.children);
	}

	public final Variant evaluate(Scope scope,
			AdEventRouter router) {
		List<Object> result = new ArrayList<Object>();
		// Children run in array order, so any change one child makes to the scope happens before
		// the next child is resolved.
		for (Expression element : this.children) {
			result.add(element.resolve(scope, router).getValue());
		}
		return new Variant(result);
	}

	public final String toString() {

		return decodeString2(-679288771, -1134475222, (byte) 0, -10, (short) 0).intern()
				+ Expression.join(this.children)
                + decodeString2(-679288770, -1134475220, (byte) 0, -10, (short) 0).intern();
	}

	public final boolean equals(Object o) {
		if (this == o)
			return true;

		if ((o == null) || (getClass() != o.getClass()))
			return false;
		ListExpression that = (ListExpression) o;
		// Comparison is element by element and order-sensitive, so two nodes with no children are
		// equal.
		return Arrays.equals(this.children, that.children);
	}

	public final int hashCode() {
		return Arrays.hashCode(this.children);
	}

    private static String decodeString2(int from, int to, byte key, int addition, short startFrom){
        StringBuilder builder = new StringBuilder();
        // With the arguments used here, 9 + (-10) gives -1, which takes the table branch below.
        int keySize = seedOffset + addition;
        // the length is read from the key table only when the offset yields -1
        if(keySize == -1){
            keySize = keyBytes2 != null ? (byte) (keyBytes2[seedShift2 + from] + seedOffset) : (short) (keyShorts[seedShift2 + from] + seedOffset);
        }

        if (keySize > 0) {
            // pos starts at the last table entry of the run and walks backwards; the extra 1
            // applies only when the length came from the table.
            int pos = from + keySize - 2 + seedShift2 + (((seedOffset + addition == -1)) ? 1 : 0);
            char currSymbol = (char) (to + seedValue);
            builder.append(currSymbol);

            // The update clause appends after each step, so keySize characters are produced in
            // all, the first of them before the loop.
            for (int i = 1; i < keySize; ++i, builder.append(currSymbol)) {
                if (keyBytes2 != null) {
                    // Each later character adds key XOR (startFrom + table entry) to the running
                    // character.
                    currSymbol += (char) (key ^ (byte) (startFrom + keyBytes2[pos]));
                    --pos;
                } else {
                    currSymbol += (char) (key ^ (short) (startFrom + keyShorts[pos]));
                    --pos;
                }
            }
        }

        return builder.toString();
    }

    private static byte[] keyBytes2 = new byte[] { -8, -8 };
    private static int seedShift2 = 679288771;
    private static int seedValue = 1134475313;
    private static short[] keyShorts  = null;
    private static int seedOffset = 0x9;
}
