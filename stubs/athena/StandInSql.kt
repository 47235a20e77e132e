// The tiny SQL reader of the plain in-memory Athena stand-in (tests and the example only; not the real service).
// It knows CREATE DATABASE|SCHEMA, CREATE [EXTERNAL] TABLE [db.]name (col type, ...) [PARTITIONED BY (...)]
// [LOCATION '...'] [TBLPROPERTIES (...)] and SELECT of literals without FROM; it reads no data, and every other
// statement (CTAS, DROP, SELECT ... FROM, expressions, ...) fails. '?' placeholders take ExecutionParameters as SQL text.
package athena.standin

import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.TreeMap

internal class Db(val name: String, val description: String?, val parameters: Map<String, String>) {
    val tables = TreeMap<String, ObjectNode>()
}

/** The outcome of one statement: [error] set when it failed; [values] set (one row) for a SELECT. */
internal class SqlOutcome(
    val statementType: String,
    val substatementType: String?,
    val columns: List<Pair<String, String>> = emptyList(),
    val values: List<String?>? = null,
    val error: String? = null,
)

internal object StandInSql {
    private const val ID = """(`[^`]+`|"[^"]+"|[A-Za-z_][A-Za-z0-9_]*)"""
    private const val STR = """'((?:[^']|'')*)'"""
    private val CREATE_DB = Regex("""(?is)^CREATE\s+(?:DATABASE|SCHEMA)\s+(IF\s+NOT\s+EXISTS\s+)?$ID(.*)$""")
    private val CREATE_TABLE =
        Regex("""(?is)^CREATE\s+(EXTERNAL\s+)?TABLE\s+(IF\s+NOT\s+EXISTS\s+)?$ID(?:\s*\.\s*$ID)?\s*\(""")
    private val SELECT = Regex("""(?is)^SELECT\s+(.+)$""")
    private val COLUMN = Regex("""(?is)^\s*$ID\s+(.+?)(?:\s+COMMENT\s+$STR)?\s*$""")
    private val COMMENT = Regex("""(?is)\bCOMMENT\s+$STR""")
    private val LOCATION = Regex("""(?is)\bLOCATION\s+$STR""")
    private val PROP = Regex("""(?s)^\s*$STR\s*=\s*$STR\s*$""")
    private val ALIAS = Regex("""(?is)^(.+?)\s+(?:AS\s+)?$ID$""")
    private val INT = Regex("""^[-+]?\d+$""")
    private val DEC = Regex("""^[-+]?(\d+\.\d*|\.\d+|\d+(?=[eE]))([eE][-+]?\d+)?$""")

    fun run(query: String, params: List<String>?, dbs: TreeMap<String, Db>?, catalog: String, contextDb: String?, now: Long): SqlOutcome {
        val q0 = query.trim().trimEnd(';').trim()
        val type = when (q0.takeWhile { it.isLetter() }.uppercase()) {
            "CREATE", "DROP", "ALTER", "MSCK" -> "DDL"
            "SHOW", "DESCRIBE", "DESC", "EXPLAIN", "USE" -> "UTILITY"
            else -> "DML"
        }
        val q = try { bind(q0, params ?: emptyList()) } catch (e: IllegalArgumentException) {
            return SqlOutcome(type, null, error = e.message)
        }
        CREATE_DB.matchEntire(q)?.let { return createDatabase(it, dbs, catalog) }
        CREATE_TABLE.find(q)?.let { return createTable(q, it, dbs, catalog, contextDb, now) }
        SELECT.matchEntire(q)?.let { return select(it.groupValues[1]) }
        return SqlOutcome(type, null, error = "Unsupported statement (the stand-in runs CREATE DATABASE, CREATE TABLE " +
            "and SELECT of literals only): ${q.take(80)}")
    }

    private fun createDatabase(m: MatchResult, dbs: TreeMap<String, Db>?, catalog: String): SqlOutcome {
        fun fail(msg: String) = SqlOutcome("DDL", "CREATE_DATABASE", error = msg)
        val name = ident(m.groupValues[2])
        if (dbs == null) return fail("Catalog does not exist: $catalog")
        if (name in dbs) {
            return if (m.groupValues[1].isNotEmpty()) SqlOutcome("DDL", "CREATE_DATABASE") else fail("Database $name already exists")
        }
        val rest = m.groupValues[3]
        val props = properties(rest, "DBPROPERTIES") ?: return fail("Bad DBPROPERTIES")
        dbs[name] = Db(name, COMMENT.find(rest)?.let { unquote(it.groupValues[1]) }, props)
        return SqlOutcome("DDL", "CREATE_DATABASE")
    }

    private fun createTable(q: String, m: MatchResult, dbs: TreeMap<String, Db>?, catalog: String, contextDb: String?, now: Long): SqlOutcome {
        fun fail(msg: String) = SqlOutcome("DDL", "CREATE_TABLE", error = msg)
        val qualified = m.groupValues[4].isNotEmpty()
        val dbName = if (qualified) ident(m.groupValues[3]) else (contextDb?.lowercase() ?: "default")
        val name = ident(if (qualified) m.groupValues[4] else m.groupValues[3])
        val open = m.range.last
        val close = closing(q, open) ?: return fail("Unbalanced parentheses in the column list")
        val columns = columns(q.substring(open + 1, close)) ?: return fail("Bad column list: ${q.substring(open + 1, close)}")
        var rest = q.substring(close + 1)
        var partitions = emptyList<ObjectNode>()
        Regex("""(?is)\bPARTITIONED\s+BY\s*\(""").find(mask(rest))?.let { p ->
            val end = closing(rest, p.range.last) ?: return fail("Unbalanced parentheses in PARTITIONED BY")
            partitions = columns(rest.substring(p.range.last + 1, end)) ?: return fail("Bad PARTITIONED BY list")
            rest = rest.removeRange(p.range.first, end + 1)
        }
        if (dbs == null) return fail("Catalog does not exist: $catalog")
        val db = dbs[dbName] ?: return fail("Database does not exist: $dbName")
        if (name in db.tables) {
            return if (m.groupValues[2].isNotEmpty()) SqlOutcome("DDL", "CREATE_TABLE") else fail("Table $dbName.$name already exists")
        }
        // A table created without EXTERNAL is stored here as MANAGED_TABLE, whatever its
        // TBLPROPERTIES say. Athena accepts a plain CREATE TABLE only for Iceberg tables and fails
        // the statement otherwise.
        val external = m.groupValues[1].isNotEmpty()
        val params = obj()
        if (external) params.put("EXTERNAL", "TRUE")
        LOCATION.find(rest)?.let { params.put("location", unquote(it.groupValues[1])) }
        val props = properties(rest, "TBLPROPERTIES") ?: return fail("Bad TBLPROPERTIES")
        val noProps = Regex("""(?is)\bTBLPROPERTIES\s*\(.*""").replace(rest, "")
        COMMENT.find(noProps)?.let { params.put("comment", unquote(it.groupValues[1])) }
        props.forEach { (k, v) -> params.put(k, v) }
        db.tables[name] = obj().put("Name", name).time("CreateTime", now)
            .put("TableType", if (external) "EXTERNAL_TABLE" else "MANAGED_TABLE")
            .with("Columns", M.createArrayNode().addAll(columns))
            .with("PartitionKeys", M.createArrayNode().addAll(partitions))
            .with("Parameters", params)
        return SqlOutcome("DDL", "CREATE_TABLE")
    }

    private fun select(body: String): SqlOutcome {
        fun fail(msg: String) = SqlOutcome("DML", "SELECT", error = msg)
        if (Regex("""(?i)\bFROM\b""").containsMatchIn(mask(body))) {
            return fail("SELECT ... FROM is not supported by the stand-in; only SELECT of literal values")
        }
        val cols = ArrayList<Pair<String, String>>()
        val values = ArrayList<String?>()
        for ((i, raw) in splitTop(body, false).withIndex()) {
            val item = raw.trim()
            var lit = literal(item)
            var name = "_col$i"
            if (lit == null) {
                val a = ALIAS.matchEntire(item) ?: return fail("Not a literal value: $item")
                lit = literal(a.groupValues[1].trim()) ?: return fail("Not a literal value: ${a.groupValues[1].trim()}")
                val alias = a.groupValues[2]
                name = if (alias[0] == '`' || alias[0] == '"') alias.substring(1, alias.length - 1) else alias.lowercase()
            }
            cols += name to lit.first
            values += lit.second
        }
        return SqlOutcome("DML", "SELECT", cols, values)
    }

    /** (type, value) of a literal, or null. */
    private fun literal(s: String): Pair<String, String?>? = when {
        INT.matches(s) -> s.toLongOrNull()?.let { v ->
            if (v in Int.MIN_VALUE..Int.MAX_VALUE) "integer" to v.toString() else "bigint" to v.toString()
        }
        DEC.matches(s) -> "double" to s.toDouble().toString()
        s.length >= 2 && s.startsWith("'") && s.endsWith("'") && Regex(STR).matches(s) -> "varchar" to unquote(s.substring(1, s.length - 1))
        s.equals("true", true) || s.equals("false", true) -> "boolean" to s.lowercase()
        s.equals("null", true) -> "unknown" to null
        else -> null
    }

    private fun columns(list: String): List<ObjectNode>? {
        val parts = splitTop(list, true)
        if (parts.isEmpty() || parts.any { it.isBlank() }) return null
        return parts.map { p ->
            val c = COLUMN.matchEntire(p) ?: return null
            obj().put("Name", ident(c.groupValues[1])).put("Type", c.groupValues[2].trim().replace(Regex("\\s+"), " ").lowercase())
                .also { if (c.groupValues[3].isNotEmpty()) it.put("Comment", unquote(c.groupValues[3])) }
        }
    }

    /** 'k'='v' pairs after KEYWORD (...); empty when absent, null when malformed. */
    private fun properties(text: String, keyword: String): Map<String, String>? {
        val m = Regex("""(?is)\b$keyword\s*\(""").find(mask(text)) ?: return emptyMap()
        val end = closing(text, m.range.last) ?: return null
        val out = LinkedHashMap<String, String>()
        for (p in splitTop(text.substring(m.range.last + 1, end), false)) {
            if (p.isBlank()) continue
            val kv = PROP.matchEntire(p) ?: return null
            out[unquote(kv.groupValues[1])] = unquote(kv.groupValues[2])
        }
        return out
    }

    private fun ident(s: String) = (if (s[0] == '`' || s[0] == '"') s.substring(1, s.length - 1) else s).lowercase()
    private fun unquote(s: String) = s.replace("''", "'")

    /** The text with the inside of quoted strings and identifiers replaced by '_' (same length). */
    private fun mask(s: String): String {
        val out = StringBuilder(s)
        var quote = '\u0000'
        var i = 0
        while (i < s.length) {
            val c = s[i]
            if (quote == '\u0000') {
                if (c == '\'' || c == '"' || c == '`') quote = c
            } else if (c == quote) {
                if (quote == '\'' && i + 1 < s.length && s[i + 1] == '\'') { out[i] = '_'; out[i + 1] = '_'; i++ } else quote = '\u0000'
            } else out[i] = '_'
            i++
        }
        return out.toString()
    }

    private fun closing(s: String, open: Int): Int? {
        val m = mask(s)
        var depth = 0
        for (i in open until m.length) {
            if (m[i] == '(') depth++ else if (m[i] == ')' && --depth == 0) return i
        }
        return null
    }

    /** Splits at commas outside quotes and brackets (and angle brackets when [angle], for struct<...> types). */
    private fun splitTop(s: String, angle: Boolean): List<String> {
        val m = mask(s)
        val parts = ArrayList<String>()
        var depth = 0
        var start = 0
        for (i in m.indices) {
            when (m[i]) {
                '(', '[' -> depth++
                ')', ']' -> depth--
                '<' -> if (angle) depth++
                '>' -> if (angle) depth--
                ',' -> if (depth == 0) { parts += s.substring(start, i); start = i + 1 }
            }
        }
        if (s.isNotBlank()) parts += s.substring(start)
        return parts
    }

    /** Replaces each '?' outside quotes with the next execution parameter (SQL text). */
    private fun bind(q: String, params: List<String>): String {
        val m = mask(q)
        val marks = m.indices.filter { m[it] == '?' }
        require(marks.size == params.size) {
            "The query has ${marks.size} parameter placeholder(s) but ${params.size} ExecutionParameters were given"
        }
        val sb = StringBuilder(q)
        marks.indices.reversed().forEach { sb.replace(marks[it], marks[it] + 1, params[it]) }
        return sb.toString()
    }
}
