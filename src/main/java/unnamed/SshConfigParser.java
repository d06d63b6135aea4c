package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Reads an OpenSSH client config (ssh_config) into import candidates. Every Host alias without
 * wildcards becomes one candidate; its settings come from every Host block whose patterns match it
 * (wildcards and negation included), the first value found winning as in OpenSSH, with all
 * IdentityFile lines collected. Match and Include are not followed and are reported as issues,
 * as are values that cannot be used.
 */
public final class SshConfigParser {
    private SshConfigParser() {
    }

    private static final class Block {
        final List<String> patterns;
        final List<String[]> settings = new ArrayList<>();

        Block(List<String> patterns) {
            this.patterns = patterns;
        }

        boolean matches(String alias) {
            boolean matched = false;
            for (String pattern : this.patterns) {
                boolean negated = pattern.startsWith("!");
                String glob = negated ? pattern.substring(1) : pattern;
                if (globMatches(glob, alias)) {
                    if (negated) {
                        return false;
                    }
                    matched = true;
                }
            }
            return matched;
        }
    }

    public static SshConfigPreview parse(String text) {
        List<String> issues = new ArrayList<>();
        List<Block> blocks = new ArrayList<>();
        Set<String> aliases = new LinkedHashSet<>();
        // Settings before the first Host line apply to every host.
        Block current = new Block(java.util.Collections.singletonList("*"));
        blocks.add(current);
        boolean skipping = false;
        String[] lines = text.split("\r\n|\r|\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            List<String> words = split(line);
            if (words.isEmpty()) {
                continue;
            }
            String keyword = words.get(0).toLowerCase(Locale.ROOT);
            List<String> args = words.subList(1, words.size());
            if (keyword.equals("host")) {
                current = new Block(new ArrayList<>(args));
                blocks.add(current);
                skipping = false;
                for (String pattern : args) {
                    if (!pattern.startsWith("!") && pattern.indexOf('*') < 0 && pattern.indexOf('?') < 0) {
                        aliases.add(pattern);
                    }
                }
            } else if (keyword.equals("match")) {
                issues.add("Line " + (i + 1) + ": Match blocks are not imported");
                skipping = true;
            } else if (keyword.equals("include")) {
                issues.add("Line " + (i + 1) + ": Include is not followed");
            } else if (!skipping && !args.isEmpty()) {
                current.settings.add(new String[] {keyword, String.join(" ", args), String.valueOf(i + 1)});
            }
        }
        ArrayList<HostEntry> candidates = new ArrayList<>();
        for (String alias : aliases) {
            candidates.add(resolve(alias, blocks, issues));
        }
        return new SshConfigPreview(candidates, issues);
    }

    private static HostEntry resolve(String alias, List<Block> blocks, List<String> issues) {
        String hostName = null;
        Integer port = null;
        String user = null;
        List<String> identityFiles = new ArrayList<>();
        List<String> jumpHosts = null;
        Boolean compression = null;
        Integer connectTimeout = null;
        Integer keepAlive = null;
        boolean connectTimeoutSet = false;
        boolean keepAliveSet = false;
        Boolean identitiesOnly = null;
        Boolean passwordAuthentication = null;
        String preferred = null;
        for (Block block : blocks) {
            if (!block.matches(alias)) {
                continue;
            }
            for (String[] setting : block.settings) {
                String value = setting[1];
                String where = "Line " + setting[2] + ": ";
                switch (setting[0]) {
                    case "hostname":
                        if (hostName == null) {
                            hostName = value.replace("%h", alias).replace("%%", "%");
                        }
                        break;
                    case "port":
                        if (port == null) {
                            port = number(value, 1, 65535);
                            if (port == null) {
                                issues.add(where + "invalid port " + value);
                                port = 22;
                            }
                        }
                        break;
                    case "user":
                        if (user == null) {
                            user = value;
                        }
                        break;
                    case "identityfile":
                        if (!identityFiles.contains(value)) {
                            identityFiles.add(value);
                        }
                        break;
                    case "proxyjump":
                        if (jumpHosts == null) {
                            jumpHosts = new ArrayList<>();
                            if (!value.equalsIgnoreCase("none")) {
                                for (String jump : value.split(",")) {
                                    if (!jump.trim().isEmpty()) {
                                        jumpHosts.add(jump.trim());
                                    }
                                }
                            }
                        }
                        break;
                    case "compression":
                        if (compression == null) {
                            compression = value.equalsIgnoreCase("yes");
                        }
                        break;
                    case "connecttimeout":
                        if (!connectTimeoutSet) {
                            connectTimeoutSet = true;
                            connectTimeout = number(value, 1, Integer.MAX_VALUE);
                            if (connectTimeout == null) {
                                issues.add(where + "invalid ConnectTimeout " + value);
                            }
                        }
                        break;
                    case "serveraliveinterval":
                        if (!keepAliveSet) {
                            keepAliveSet = true;
                            keepAlive = number(value, 0, Integer.MAX_VALUE);
                            if (keepAlive == null) {
                                issues.add(where + "invalid ServerAliveInterval " + value);
                            }
                        }
                        break;
                    case "identitiesonly":
                        if (identitiesOnly == null) {
                            identitiesOnly = value.equalsIgnoreCase("yes");
                        }
                        break;
                    case "passwordauthentication":
                        if (passwordAuthentication == null) {
                            passwordAuthentication = value.equalsIgnoreCase("yes");
                        }
                        break;
                    case "preferredauthentications":
                        if (preferred == null) {
                            preferred = value.toLowerCase(Locale.ROOT);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        boolean keyOnly = Boolean.TRUE.equals(identitiesOnly) || Boolean.FALSE.equals(passwordAuthentication)
                || (preferred != null && preferred.startsWith("publickey") && !preferred.contains("password")
                        && !preferred.contains("keyboard-interactive"));
        return new HostEntry(alias, hostName != null ? hostName : alias, port != null ? port : 22, user, identityFiles,
                jumpHosts != null ? jumpHosts : new ArrayList<>(), Boolean.TRUE.equals(compression), connectTimeout,
                keepAlive, keyOnly);
    }

    private static Integer number(String value, int min, int max) {
        try {
            int parsed = Integer.parseInt(value.trim());
            return parsed >= min && parsed <= max ? parsed : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static final Pattern KEYWORD = Pattern.compile("([^\\s=]+)\\s*(?:=\\s*|\\s+)(.*)");

    /** Keyword and arguments: the keyword ends at spaces or one '='; double quotes group words. */
    private static List<String> split(String line) {
        List<String> words = new ArrayList<>();
        java.util.regex.Matcher matcher = KEYWORD.matcher(line);
        if (!matcher.matches()) {
            words.add(line);
            return words;
        }
        words.add(matcher.group(1));
        String rest = matcher.group(2);
        StringBuilder word = new StringBuilder();
        boolean quoted = false;
        boolean inWord = false;
        for (int i = 0; i < rest.length(); i++) {
            char ch = rest.charAt(i);
            if (ch == '"') {
                quoted = !quoted;
                inWord = true;
            } else if (!quoted && Character.isWhitespace(ch)) {
                if (inWord) {
                    words.add(word.toString());
                    word.setLength(0);
                    inWord = false;
                }
            } else {
                word.append(ch);
                inWord = true;
            }
        }
        if (inWord) {
            words.add(word.toString());
        }
        return words;
    }

    private static boolean globMatches(String glob, String alias) {
        StringBuilder regex = new StringBuilder();
        for (int i = 0; i < glob.length(); i++) {
            char ch = glob.charAt(i);
            if (ch == '*') {
                regex.append(".*");
            } else if (ch == '?') {
                regex.append('.');
            } else {
                regex.append(Pattern.quote(String.valueOf(ch)));
            }
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE).matcher(alias).matches();
    }
}
