/*
 * Evaluates a right-hand expression, stores the plain value in the scope under the name supplied
 * by the variable node, and returns the same result, so a binding can sit inside a larger
 * expression. Equality and hashing depend only on the variable and value pair, with null parts
 * handled on both sides. toString joins the two parts around a separator built by the local
 * character routine.
 */
package com.dralatec.traceback.ads;

public final class BindingExpression extends Expression {

	private Variable variable;
	private Expression value;

	public BindingExpression(Variable variable, Expression value,
			Counter context) {
		super(context);
		this.variable = variable;
		this.value = value;
	}

	public final Variant evaluate(Scope scope,
			AdEventRouter router) {

		// The value is computed before the scope changes, so the right-hand side is resolved
		// against the scope as it was before this binding.
		Variant result = this.value.resolve(scope, router);

		// The scope receives the value unwrapped from the Variant, while the caller still gets the
		// Variant itself.
		scope.assign(this.variable.getValue(), result.getValue());

		return result;
	}

	public final String toString() {
		return this.variable
                + decodeString("", true, 1, 157, 3).intern()
				+ this.value;
	}

	public final boolean equals(Object other) {
		if (this == other)
			return true;

		if ((other == null) || (getClass() != other.getClass()))
			return false;

		BindingExpression That = (BindingExpression) other;

		if (this.variable != null ? !this.variable.equals(That.variable)
				: That.variable != null)
			return false;

		return this.value != null ? this.value.equals(That.value)
				: That.value == null;
	}

	public final int hashCode() {

		int result = this.variable != null ? this.variable.hashCode() : 0;

		// Usual multiply-by-31 mix: a variable hash of 2 and a value hash of 5 give 2 * 31 + 5 =
		// 67, and a null part counts as 0.
		result *= 31;

		result += this.value != null ? this.value.hashCode() : 0;

		return result;
	}

    private static String decodeString(String str, boolean flag, int rotation, int offset, int length) {

        char[] chars;

        if (str != null){
            chars = str.toCharArray();
        }else {
            chars = null;
        }

        char[] result = new char[length];

        for (int i = 0; i < length; i++){
            // Each character is shifted by offset minus seedValue2.
            result[i] = (char)(chars[i] + offset - seedValue2);
        }

        // Rotates left by rotation places: for length 3 and rotation 1, [a, b, c] becomes [b, c,
        // a].
        if(rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(result,0,copy,0,length);
            System.arraycopy(copy,0,result,length - rotation ,rotation);
            System.arraycopy(copy,rotation,result,0 , length - rotation);
        }

        // Reversal runs after the rotation, so the rotated [b, c, a] from the example above ends
        // as [a, c, b].
        if (flag) {
            char[] copy = new char[length];
            for (int i = 0; i < length; ){
                copy[i] = result[(length - i) - 1];
                i ++;
            }
            result = copy;
        }

        return new String(result);
    }

    private static int seedValue2 = 116;
}
