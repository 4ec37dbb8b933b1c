package com.pritalia;

import static org.junit.Assert.assertEquals;

import com.URApplication;
import com.prinedor.instantdeals.InstantDeals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every key that the code passes as a literal to a text look-up has a text once the app started. */
@RunWith(RobolectricTestRunner.class)
public class TextKeysTest {

    /**
     * A call of getString, getResourceString or setTextAttr (bare, or on this, the activity, the
     * application, InstantDeals or a Kotlin extension) with a literal key, or a choice of two; not
     * a look-up in a Bundle, JSON object or preferences, whose default follows as a literal.
     */
    private static final Pattern CALL = Pattern.compile("(?:(?<![\\w.])|(?<=this\\.)|(?<=mactivity\\.)"
            + "|(?<=getInstance\\(\\)\\.)|(?<=get\\(this\\)\\.)|(?<=Kt\\.))(?:getString|getResourceString|setTextAttr)\\("
            + "(?:\\s*[\\w.()]+\\s*,)?\\s*(?:\\w+\\s*\\?\\s*\"([^\"]+)\"\\s*:\\s*)?\"([^\"]+)\"(?!\\s*,\\s*\")");

    @Test
    public void everyLiteralKeyHasAText() throws Exception {
        // The app starts first, so the texts it loads at start-up are in place before the
        // look-ups.
        AppTestSupport.startApp();
        URApplication app = (URApplication) RuntimeEnvironment.getApplication();
        List<String> blank = new ArrayList<>();
        List<Path> sources;
        // basedir is used when the build sets it; otherwise the working directory is used.
        try (Stream<Path> files = Files.walk(Paths.get(System.getProperty("basedir", "."), "src/main/java"))) {
            sources = files.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt")).collect(Collectors.toList());
        }
        int keys = 0;
        for (Path source : sources) {
            Matcher call = CALL.matcher(new String(Files.readAllBytes(source), StandardCharsets.UTF_8));
            while (call.find()) {
                // Group 1 is the first literal of a choice, group 2 the literal after it or the
                // only key; a group that didn't match is null.
                for (String key : new String[] {call.group(1), call.group(2)}) {
                    if (key != null) {
                        keys++;
                        // Keys with the instant.deals. prefix are looked up through InstantDeals,
                        // all others through the application.
                        String text = key.startsWith("instant.deals.") ? InstantDeals.getInstance().getString(key, 1)
                                : app.getString(key, 1, 1, 1);
                        // An empty text, or one equal to its key, counts as missing.
                        if (text.isEmpty() || text.equals(key)) {
                            blank.add(key + " (" + source.getFileName() + ")");
                        }
                    }
                }
            }
        }
        // The count shows how many keys were checked; a pattern that matched nothing would still
        // pass.
        System.out.println("KEYS " + keys);
        // Compared as a string, so a failure lists every missing key with its file.
        assertEquals("keys without a text", "[]", blank.toString());
    }
}
