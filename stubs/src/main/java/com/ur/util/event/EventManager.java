// Stand-in for the pendant program's event manager: it holds the vetoes on listener types.
package com.ur.util.event;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class EventManager {
  private final List<Class<?>> vetoes = new ArrayList<>();

  /**
   * Vetoes the events of a listener type until the returned subscription is disposed.
   */
  public Subscription addVeto(final Class<?> listenerType) {
    vetoes.add(listenerType);
    return () -> vetoes.remove(listenerType);
  }

  public boolean isVetoed(Class<?> listenerType) {
    return vetoes.contains(listenerType);
  }
}
