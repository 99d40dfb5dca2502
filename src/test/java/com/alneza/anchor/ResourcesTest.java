/*
 * Checks that the resource ids and the linked resource table agree, by reading a string and a
 * colour through a Robolectric application.
 */
package com.alneza.anchor;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The linked resources answer to the ids of the given R.java. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void stringAndColourResolveByTheGivenIds() {
        Context context = RuntimeEnvironment.getApplication();
        // Pins the id's value, so a resource table numbered differently fails here first.
        assertEquals(2131951651, R.string.app_name);
        assertEquals("Anchor", context.getString(R.string.app_name));
        assertEquals(0xFF3D7BFF, context.getColor(R.color.colorPrimary));
    }
}
