/*
 * Checks by reflection that every static int in R's nested classes is a distinct id of the form
 * 0x7fTTxxxx, with TT shared within a class and unique across classes.
 */
package com.dralanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void eachIdIsUniqueInTheAppPackageAndItsTypesByte() throws Exception {
        Map<Integer, String> names = new HashMap<Integer, String>();
        Map<Integer, String> types = new HashMap<Integer, String>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                // getInt(null) reads a static field; a non-static or non-int field throws and
                // fails the test.
                int id = field.getInt(null);
                assertNull(name + " shares its id", names.put(id, name));
                // For 0x7f020001, id >>> 24 gives 0x7f.
                assertEquals(name + " is outside the app's package", 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field fixes the class's type byte, e.g. 0x02 from 0x7f020001; a
                    // class without fields registers none.
                    typeByte = (id >> 16) & 0xff;
                    assertNull(name + " shares its type byte", types.put(typeByte, type.getSimpleName()));
                }
                assertEquals(name + " has another type byte", typeByte.intValue(), (id >> 16) & 0xff);
            }
        }
    }
}
