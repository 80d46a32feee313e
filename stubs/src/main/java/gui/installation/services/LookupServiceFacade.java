// Stand-in for the pendant program's service lookup: one shared instance a type.
package gui.installation.services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LookupServiceFacade {
  private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

  public static <T> T get(Class<T> type) {
    return type.cast(SERVICES.computeIfAbsent(type, t -> {
      try {
        return t.getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }));
  }
}
