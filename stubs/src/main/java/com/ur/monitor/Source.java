// Stand-in for the pendant program's monitor: names the source of an injected value.
package com.ur.monitor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Source {
  Class<?> value();
}
