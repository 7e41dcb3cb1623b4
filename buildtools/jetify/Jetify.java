import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

/** Jetify.java IN.aar OUT.aar: rewrites a support-library AAR's classes, manifest and resources onto AndroidX
 *  with Google's jetifier and its default mapping (run by buildtools/prepare.py). */
public class Jetify {
    @SuppressWarnings("deprecation")
    public static void main(String[] args) {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // reversed: no; rebuild top of tree: no; strip signatures: no; skip libraries already on AndroidX: no;
        // fall back for types the mapping lacks: yes; default version set
        Processor processor = Processor.Companion.createProcessor3(config, false, false, false, false, true, null);
        processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
