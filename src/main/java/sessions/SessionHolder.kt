package sessions

class SessionHolder(var session: Session?, val registry: SessionRegistry)
