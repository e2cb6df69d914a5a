package sfx;

import java.io.File;

public class SfxAcademy {

    /** Find install dir (look for \academy and \autoskill\academy on drives C, D and E). */
    public String findInstallDir() throws Exception {
        String[] possibles = {"C:\\academy\\data\\content", "C:\\autoskill\\academy\\data\\content",
                "D:\\academy\\data\\content", "D:\\autoskill\\academy\\data\\content",
                "E:\\academy\\data\\content", "E:\\autoskill\\academy\\data\\content",
        };
        // Candidates are tried in array order and the first that exists wins, so C beats D beats
        // E, and the plain path beats the autoskill one.
        for (String directoryName : possibles) {
            if (dirExists(directoryName)) {
                // This strips the content suffix to give the install root, e.g.
                // "D:\autoskill\academy\data\content" becomes "D:\autoskill\academy".
                directoryName = directoryName.replace("\\data\\content", "");
                return directoryName;
            }
        }
        // An empty string means no candidate was found, and callers combine it unchanged.
        return "";
    }

    /** Get the Academy client content dir. */
    public String getClientContentDir() throws Exception {
        SfxFileUtils fileUtils = new SfxFileUtils();
        String installDir = findInstallDir();
        return fileUtils.PathCombine(installDir, "client");
    }

    /** Get the Academy server content dir. */
    public String getServerContentDir() throws Exception {
        SfxFileUtils fileUtils = new SfxFileUtils();
        String installDir = findInstallDir();
        return fileUtils.PathCombine(installDir, "server");
    }

    /** Get Academy product content dir. */
    public String getProductContentDir(String product) throws Exception {
        SfxFileUtils fileUtils = new SfxFileUtils();
        String dir = getClientContentDir();
        return fileUtils.PathCombine3(dir, "static", product);
    }

    /** Get the Academy server\shared content dir. */
    public String getServerSharedContentDir() throws Exception {
        SfxFileUtils fileUtils = new SfxFileUtils();
        String installDir = findInstallDir();
        return fileUtils.PathCombine(installDir, "server\\shared");
    }

    private boolean dirExists(String path) throws Exception {
        File theDir = new File(path);
        // This is true for a plain file as well as a directory.
        return theDir.exists();
    }
}
