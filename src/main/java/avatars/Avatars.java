package avatars;

/** The avatar that stands for a person without a photo: the initials of the name. */
public final class Avatars {
    private Avatars() {
    }

    /** The first letter of the first and of the last word, in capitals ("Amal Nuri" gives "AN"); null for no name. */
    public static String initialsOf(String name) {
        if (name == null || name.trim().isEmpty()) {
            return null;
        }
        String[] words = name.trim().split("\\s+");
        String initials = words[0].substring(0, 1);
        if (words.length > 1) {
            initials += words[words.length - 1].substring(0, 1);
        }
        return initials.toUpperCase();
    }
}
