// Stand-in for the pendant program's program model: a node of a program.
package com.ur.polyscope.program.nodes;

public abstract class AbstractProgramNode {
  private final String name;
  private Object userObject;

  protected AbstractProgramNode(String name) {
    this.name = name;
  }

  public Object getUserObject() {
    return userObject;
  }

  public void setUserObject(Object userObject) {
    this.userObject = userObject;
  }

  public boolean isTreeExpandable() {
    return false;
  }

  public boolean isDefined() {
    return true;
  }

  public boolean hasScriptError() {
    return false;
  }

  @Override
  public String toString() {
    return name;
  }
}
