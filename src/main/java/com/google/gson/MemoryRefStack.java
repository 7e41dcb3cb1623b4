package com.google.gson;

import com.google.gson.internal.$Gson$Preconditions;

import java.util.Iterator;
import java.util.Stack;

/**
 * A stack of {@code <object, type>} pairs.
 */
final class MemoryRefStack {
  private final Stack<ObjectTypePair> stack = new Stack<ObjectTypePair>();

  /**
   * Pushes {@code element} onto the stack; it must not be null.
   */
  public ObjectTypePair push(ObjectTypePair element) {
    $Gson$Preconditions.checkNotNull(element);
    return stack.push(element);
  }

  public ObjectTypePair pop() {
    return stack.pop();
  }

  /**
   * Returns whether the stack is empty.
   */
  public boolean isEmpty() {
    return stack.isEmpty();
  }

  /**
   * Returns the object on the top of the stack without removing it.
   */
  public ObjectTypePair peek() {
    return stack.peek();
  }

  /**
   * Returns {@code true} if {@code objectAndType} is already present in the stack. <p>Note that
   * identity equality is used to compare the objects.
   */
  public boolean contains(ObjectTypePair objectAndType) {
    if (objectAndType == null) {
      return false;
    }
    for (ObjectTypePair p : stack) {
      if ((p.getObject() == objectAndType.getObject()) && p.type.equals(objectAndType.type)) {
        return true;
      }
    }
    return false;
  }
}
