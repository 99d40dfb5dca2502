// Rewrites the old support-library references of an AAR to AndroidX with Jetifier, as the Android Gradle plugin's
// android.enableJetifier does. Usage (java source launcher): java -cp JETIFIER_CLASSPATH tools/Jetify.java IN.aar OUT.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.util.Set;

/**
 * Builds a Jetifier processor from its bundled default configuration and transforms one archive,
 * reading args[0] and writing args[1]; arguments are not checked, so fewer than two throws
 * ArrayIndexOutOfBoundsException.
 */
public class Jetify {
    public static void main(String[] args) {
        // KEEP_PREVIOUS keeps the timestamps the input entries already carry.
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        // The set holds exactly one input-to-output mapping.
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), false, false);
    }
}
