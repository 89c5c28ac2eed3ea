/*
 * A try/catch node: evaluate runs the try sequence in a new Scope built from the caller's scope.
 * If that throws any Throwable, it runs the catch sequence in a Scope whose map binds the error
 * variable's name to the thrown object. equals and hashCode cover all three fields null-safely.
 */
package com.dralatec.traceback.ads;

import java.util.HashMap;

public final class FallbackHandler
  extends Node
{
  /**
   * Optional; when it is null, evaluate returns an empty Variant without running either handler.
   */
  private SequenceNode tryHandler;
  private SequenceNode catchHandler;
  /**
   * Optional name under which the caught Throwable is visible to catchHandler; its value is
   * interned before it is used as the map key.
   */
  private Variable errorKey;

  public FallbackHandler(SequenceNode tryHandler, SequenceNode catchHandler, Variable errorKey) {
    this.tryHandler = tryHandler;
    this.catchHandler = catchHandler;
    this.errorKey = errorKey;
  }

  @Override
  public final Variant evaluate(Scope actionScopeFromExecutingContext,
          AdEventRouter connectorContext) {
      try {
          if (this.tryHandler != null) {
              Scope nextScope = new Scope(actionScopeFromExecutingContext);
              // A throw here, including one from nested nodes, is caught below; without a
              // catchHandler it is swallowed and the empty Variant is returned.
              return tryHandler.evaluate(nextScope, connectorContext);
          }
      } catch (Throwable cause) {
          if (catchHandler != null) {
              HashMap<String, Object> exceptionDict =
                      new HashMap<String, Object>();
              if (errorKey != null) {
                  exceptionDict.put(StringInterner.intern(errorKey.getValue()), cause);
              }
              // Built from the error map and the caller's scope, not the try scope; a throw from
              // catchHandler itself propagates to the caller.
              Scope nextScope = new Scope(exceptionDict, actionScopeFromExecutingContext);

              return catchHandler.evaluate(nextScope, connectorContext);
          }
      }
      return new Variant(null);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o != null && getClass() == o.getClass()) {
      FallbackHandler fallbackHandler = (FallbackHandler) o;
      if ((tryHandler != null) ?
        !tryHandler.equals(fallbackHandler.tryHandler) :
        (fallbackHandler.tryHandler != null)) {
        return false;
      }
      if ((catchHandler != null) ?
        !catchHandler.equals(fallbackHandler.catchHandler) :
        (fallbackHandler.catchHandler != null)) {
        return false;
      }
      if (errorKey != null) {
        return errorKey.equals(fallbackHandler.errorKey);
      }
      if (fallbackHandler.errorKey == null) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Combines the fields in equals' order as ((try * 31) + catch) * 31 + errorKey, with nulls
    // counting 0; for example, hashes 1, 2 and 3 give 1026.
    int result = ((tryHandler != null) ? tryHandler.hashCode() : 0) * 31;
    result = (result + ((catchHandler != null) ? catchHandler.hashCode() : 0)) * 31;
    return result + ((errorKey != null) ? errorKey.hashCode() : 0);
  }
}
