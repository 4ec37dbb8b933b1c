/*
 * Hands out one shared factory instance, while each get or newInstance call constructs a new
 * DataManager and leaves its injected fields for a separate injection step.
 */
package com.pritalia.datas;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataManager_Factory implements Factory<DataManager> {
  private static final DataManager_Factory INSTANCE = new DataManager_Factory();

  @Override
  public DataManager get() {
    return newInstance();
  }

  public static DataManager_Factory create() {
    return INSTANCE;
  }

  public static DataManager newInstance() {
    return new DataManager();
  }
}
