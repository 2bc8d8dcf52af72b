/*
 * Uses reflection over the generated R and BuildConfig classes to check that the application id
 * matches their package, and that resource ids are unique, belong to the app package and are
 * grouped by type.
 */
package com.fenbenex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class AppTest {

  @Test
  public void applicationIdIsThePackageOfBuildConfigAndR() {
    assertEquals(BuildConfig.class.getPackageName(), BuildConfig.APPLICATION_ID);
    assertEquals(R.class.getPackageName(), BuildConfig.APPLICATION_ID);
  }

  @Test
  public void eachResourceHasItsOwnIdInTheAppPackageWithOneTypeBytePerType() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Map<Integer, String> typeOfByte = new HashMap<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // The fields are static, so a null receiver is accepted.
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        assertTrue(name, ids.add(id));
        assertEquals(name, 0x7f, id >>> 24);
        // Bits 16 to 23 hold the type byte; for id 0x7f020001 that is 0x02.
        String owner = typeOfByte.putIfAbsent((id >> 16) & 0xff, type.getSimpleName());
        assertTrue(name, owner == null || owner.equals(type.getSimpleName()));
      }
    }
    // Equal counts mean every nested class contributed at least one field, and so its own type
    // byte.
    assertEquals(R.class.getDeclaredClasses().length, typeOfByte.size());
  }
}
