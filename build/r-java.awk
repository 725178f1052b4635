# R.java of one library package: the symbols of its R.txt (stdin) with the values of the linked app (first file)
FNR == NR { key = $2 " " $3; $1 = $2 = $3 = ""; sub(/^ +/, ""); val[key] = $0; arr[key] = ($1 ~ /^\{/); next }
NF >= 3 { key = $2 " " $3
  if (!(key in val)) { missing++; next }
  if (seen[key]++) next
  t = $2; if (!(t in order)) { order[t] = ++ntypes; types[ntypes] = t }
  body[t] = body[t] (arr[key] ? "    public static final int[] " $3 " = " val[key] ";\n" \
                              : "    public static final int " $3 " = " val[key] ";\n") }
END { print "package " pkg ";\n\npublic final class R {\n  private R() {}"
  for (i = 1; i <= ntypes; i++) { t = types[i]
    print "  public static final class " t " {\n    private " t "() {}"; printf "%s", body[t]; print "  }" }
  print "}" }
