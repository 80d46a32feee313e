// Stand-in for the pendant program's event subscription.
package com.ur.util.event;

public interface Subscription {
  void dispose();
}
