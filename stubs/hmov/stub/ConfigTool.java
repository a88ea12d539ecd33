package hmov.stub;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import seeg.mimo.ads2.CryptoUtils;

/**
 * Encrypts an HMOV config JSON the way ConfigLoader decrypts it: AES/CBC/PKCS5Padding, the key
 * the first 16 hex digits of the MD5 of a key source, the iv that key reversed, then Base64.
 * ConfigLoader takes the key source "hmov" for the local config and the config URL's last segment
 * for a remote one (see ConfigServer).
 * <p>
 * Writes src/main/assets/hmov.txt from hmov-config.json beside this file; from the project root,
 * after {@code mvn -o -q compile}: {@code java -cp target/classes hmov.stub.ConfigTool}
 * (optional arguments: the JSON file, the output file).
 */
public class ConfigTool {
    public static void main(String[] args) throws Exception {
        String in = args.length > 0 ? args[0] : "stubs/hmov/stub/hmov-config.json";
        String out = args.length > 1 ? args[1] : "src/main/assets/hmov.txt";
        String json = new String(Files.readAllBytes(Paths.get(in)), StandardCharsets.UTF_8);
        Files.write(Paths.get(out), encrypt(json, "hmov").getBytes(StandardCharsets.UTF_8));
        System.out.println("wrote " + out + " from " + in);
    }

    public static String encrypt(String json, String keySource) throws GeneralSecurityException {
        String key = CryptoUtils.md5(keySource).substring(0, 16);
        String iv = new StringBuilder(key).reverse().toString();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
    }
}
