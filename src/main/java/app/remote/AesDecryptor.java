package app.remote;

import android.util.Base64;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.functions.Function;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor implements Function<String, String> {

    public static final AesDecryptor INSTANCE = new AesDecryptor();
    @NonNull
    @Override
    public final String apply(@NonNull final String s) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        final String remoteKey = d.a.a.a_2.a(-49782124547698L);
        final byte[] data = Base64.decode(s.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        final MessageDigest ivDigest = MessageDigest.getInstance(d.a.a.a_2.a(-46844366917234L));
        ivDigest.update(remoteKey.getBytes());
        final byte[] iv = ivDigest.digest();
        final MessageDigest keyDigest = MessageDigest.getInstance(d.a.a.a_2.a(-46827187048050L));
        keyDigest.update(remoteKey.getBytes());
        final byte[] key = keyDigest.digest();
        final IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        final SecretKeySpec secretKeySpec = new SecretKeySpec(key, d.a.a.a_2.a(-46943151165042L));
        final Cipher cipher = Cipher.getInstance(d.a.a.a_2.a(-46788532342386L));
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }
}
