/*
 * Renders a bottom-left stats panel for the agility plugin: a title, elapsed run time, a fixed
 * label/value pair, the current task, laps with an hourly rate, and marks. All labels come from
 * string_stor, which the static initialiser fills by decoding stored text through one of three
 * decoders, each indexed through int_stor. render reads live state from the plugin, its config and
 * the task manager on every call, then hands the filled panel to OverlayPanel to draw.
 */
package gg.normetro.plugins.agility;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class AgilityOverlay extends OverlayPanel {

    // Lookup tables for the numeric and text constants used by the overlay
    private static int[] int_stor;
    private static String[] string_stor;
    static {
        // Order matters: stringArrayInit sizes string_stor from int_stor[9] and indexes it through
        // int_stor, and the decoders read int_stor[2] and int_stor[10], so the int table must
        // exist first.
        intArrayInit();
        stringArrayInit();
    }

    private final TaskManager taskManager;
    private final SquireAgilityPlugin plugin;
    private final AgilityConfig config;

    @Inject
    private AgilityOverlay(SquireAgilityPlugin plugin, AgilityConfig config) {
        this.plugin = plugin;
        this.config = config;
        // The task manager is fetched once here, so the overlay keeps showing tasks from the
        // manager the plugin held at construction time.
        this.taskManager = plugin.getManager();
        setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    @Override
    public Dimension render(Graphics2D graphics) {

        // Boolean flags are turned into 1 or 0 and tested through isNonZero, which compares
        // against int_stor[0]; when this branch is taken the overlay draws nothing for the frame.
        if (isNonZero(plugin.isPaintDisabled() ? 1 : 0)) {
            return null;
        }
        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(string_stor[int_stor[0]])
                .build());

        // Elapsed time is measured from the plugin's start instant to now on every frame, so the
        // displayed duration keeps ticking without any stored timer.
        Duration duration = Duration.between(plugin.getStarted(), Instant.now());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(string_stor[int_stor[1]])
                .right(Time.format(duration))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(string_stor[int_stor[2]])
                .right(string_stor[int_stor[3]])
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(string_stor[int_stor[4]])
                .right(taskManager.getCurrentTask())
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(string_stor[int_stor[5]])
                .right(plugin.getLapCount() + "" + hourlyRate(plugin.getLapCount()) + "")
                .build());

        String marksText;
        // The progressive config setting only chooses how the marks value is turned into text:
        // string concatenation in one branch, toString in the other.
        if (isNonZero(config.progressive() ? 1 : 0)) {
            marksText = "" + plugin.getMarks() + "";
        } else {
            marksText = plugin.getMarks().toString();
        }

        panelComponent.getChildren().add(LineComponent.builder()
                .left(string_stor[int_stor[6]])
                .right(marksText)
                .build());
        panelComponent.setPreferredSize(new Dimension(int_stor[7] + int_stor[8], int_stor[0]));
        // The children added above are drawn by OverlayPanel's own render, which also returns the
        // panel size.
        return super.render(graphics);
    }

    /**
     * Scales a count to a per-hour figure as count times 3,600,000 ms divided by the elapsed
     * milliseconds, truncated to int. Example: 30 laps after 1,800,000 ms gives 30 * 3,600,000 /
     * 1,800,000 = 60.
     */
    private long hourlyRate(int count) {
        Duration duration = Duration.between(plugin.getStarted(), Instant.now());
        // A zero elapsed duration returns 0 rather than dividing by it.
        if (isNonZero(duration.isZero() ? 1 : 0)) {
            return 0;
        } else {
            return (int) ((count * (double) Duration.ofHours(1).toMillis() / duration.toMillis()));
        }
    }

    private static boolean isNonZero(int x) {
        return x != int_stor[0];
    }

    private static boolean isLessThan(int x, int y) {return  x < y;}

    private static void intArrayInit() {
        int_stor = new int[11];
        int_stor[0] = ((0x78 ^ 0x4a) ^ (0x25 ^ 0x2a)) & ( (0x9f ^ 0xaf) ^ (0x85 ^ 0x88) ^ -1 );
        int_stor[1] = 1;
        int_stor[2] = 2;
        int_stor[3] = 3;
        int_stor[4] = (0xe8 ^ 0x91) ^ (0xb8 ^ 0xc5);
        int_stor[5] = 0x3f ^ 0x3a;
        int_stor[6] = ((84 + 112) - 46) + 22 ^ (58 + 47) - 61 + 126;
        int_stor[7] = 0xb16 & (~0xa14);
        int_stor[8] = 0x9e ^ 0x8a;
        int_stor[9] = 25 + 57 - -89 + 17 ^ 45 + 131 - -4 + 7;
        int_stor[10] = 60 + 92 - 88 + 65 ^ 33 + 22 - -34 + 48;
    }

    private static void stringArrayInit() {
        string_stor = new String[int_stor[9]];
        string_stor[int_stor[0]] = decryptDes("", "");
        string_stor[int_stor[1]] = decryptAes("", "");
        string_stor[int_stor[2]] = decryptAes("", "");
        string_stor[int_stor[3]] = decryptDes("", "");
        string_stor[int_stor[4]] = decryptDes("", "");
        string_stor[int_stor[5]] = decodeXor("", "");
        string_stor[int_stor[6]] = decodeXor("", "");

    }

    /**
     * Hashes the secret with a message digest, keeps the first int_stor[10] bytes as a DES key,
     * then Base64-decodes the input and decrypts it with the mode taken from int_stor[2]. Any
     * exception is printed and null is returned, which then lands in string_stor.
     */
    private static String decryptDes(String strToDecrypt, String secret){
        try
        {
            String passwordHash = "";
            MessageDigest digest = MessageDigest.getInstance(passwordHash);
            byte[] digestOfPassword = digest.digest(secret.getBytes(StandardCharsets.UTF_8));

            byte[] keyBytes = Arrays.copyOf(digestOfPassword, int_stor[10]);
            String key = "DES";
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, key);

            String cipherTransformation = "DES";
            Cipher cipher = Cipher.getInstance(cipherTransformation);
            int Cipher_DECRYPT_MODE = int_stor[2];
            cipher.init(Cipher_DECRYPT_MODE, secretKeySpec);

            byte[] deciphertext = cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8)));

            return new String(deciphertext, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();;
        }
        return null;
    }

    /**
     * Same flow as decryptDes, except the whole digest is used as the key and the algorithm and
     * transformation names come from their own local strings; failures also print the stack trace
     * and yield null.
     */
    private static String decryptAes(String strToDecrypt, String secret)
    {
        try
        {
            String passwordhash = "";
            MessageDigest digest = MessageDigest.getInstance(passwordhash);
            byte[] digestOfPassword = digest.digest(secret.getBytes(StandardCharsets.UTF_8));

            byte[] keyBytes = digestOfPassword;
            String secretKeySpecAlg = "";
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, secretKeySpecAlg);

            String cipherTransformation = "";
            Cipher cipher = Cipher.getInstance(cipherTransformation);
            cipher.init(int_stor[2], secretKeySpec);

            byte[] plaintext = cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8)));

            return new String(plaintext, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes the input to UTF-8 text, then XORs each character with the key character at
     * the same position modulo the key length, cycling through the key. Example: with a
     * 3-character key, character 4 is XORed with key character 1.
     */
    private static String decodeXor(String s, String secret) {

        // Decode base64 into a string
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder ret = new StringBuilder();

        // Turn secret key into char[]
        char[] keyChars = secret.toCharArray();

        // keyIndex and i start from the same value and advance together, so keyIndex only serves
        // as the position used to cycle through the key.
        int keyIndex = int_stor[0];
        char[] sChars = s.toCharArray();
        int sLen = sChars.length;
        int i = int_stor[0];
        while (isLessThan(i, sLen)) {
            char c = sChars[i];
            ret.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;

            i++;
        }

        return String.valueOf(ret);

    }
}
